/*
 * Schedules alerts when a flock is registered. saveTask picks schedules by the type string: two
 * type values go to the layer methods and two go to the broiler methods. Each branch calls Feeding
 * and Vaccinations and then their Reflection counterparts with the same context, age, name and
 * type. The receiver's setAlarm runs afterwards whatever the type was. The return value only tells
 * whether the type matched one of the four strings.
 */
package com.evderex.ztjtest.databaseutils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.evderex.ztjtest.Recievers.MyAlarmReceiver;
import com.evderex.ztjtest.algorithms.Feeding;
import com.evderex.ztjtest.algorithms.ReflectionFeeding;
import com.evderex.ztjtest.algorithms.ReflectionVaccination;
import com.evderex.ztjtest.algorithms.Vaccinations;

public class RegisterTask {
	public RegisterTask(){
	}
	/**
	 * One receiver is created per RegisterTask instance and reused by every saveTask call on it.
	 */
	MyAlarmReceiver alarm = new MyAlarmReceiver();
	
	@SuppressLint("SimpleDateFormat")
	public boolean saveTask(Context context, String Name, int Age, String Type){
		boolean Flag = false;
	//Algorithms
	if(Type.equals("蛋鸡")){
		Flag = true;
	Feeding fed = new Feeding();
	fed.setLayersFeedingAlertTimes(context,Age,  Name, Type);
	Vaccinations vac = new Vaccinations();
	vac.setLayerVaccinationAlertTimes(context, Age, Name, Type);
	//Reflection
	ReflectionFeeding refFed = new ReflectionFeeding();
	refFed.setLayersFeedingAlertTimes(context, Age, Name, Type);
	ReflectionVaccination refVac = new ReflectionVaccination();
	refVac.setLayerVaccinationAlertTimes(context,Age, Name, Type);
	}
	// These are separate ifs rather than else-if. Because the four strings differ, at most one
	// branch runs, and Flag becomes true only in that branch.
	if(Type.equals("肉鸡")){
		Flag = true;
	Feeding fed = new Feeding();
	fed.setBroilersFeedingAlertTimes(context,Age,  Name, Type);
	Vaccinations vac = new Vaccinations();
	vac.setBroilerVaccinationAlertTimes(context,Age,  Name, Type);
	//Reflection
	ReflectionFeeding refFed = new ReflectionFeeding();
	refFed.setBroilersFeedingAlertTimes(context, Age, Name, Type);
	ReflectionVaccination refVac = new ReflectionVaccination();
	refVac.setBroilerVaccinationAlertTimes(context, Age, Name, Type);
	}
	if(Type.equals("白羽肉鸡")){
		Flag = true;
		Feeding fed = new Feeding();
		fed.setBroilersFeedingAlertTimes(context,Age,  Name, Type);
		Vaccinations vac = new Vaccinations();
		vac.setBroilerVaccinationAlertTimes(context, Age, Name, Type);
		//Reflection
		ReflectionFeeding refFed = new ReflectionFeeding();
		refFed.setBroilersFeedingAlertTimes(context, Age, Name, Type);
		ReflectionVaccination refVac = new ReflectionVaccination();
		refVac.setBroilerVaccinationAlertTimes(context,Age, Name, Type);
		}
	if(Type.equals("白壳蛋鸡")){
		Flag = true;
		Feeding fed = new Feeding();
		fed.setLayersFeedingAlertTimes(context,Age,  Name, Type);
		Vaccinations vac = new Vaccinations();
		vac.setLayerVaccinationAlertTimes(context, Age, Name, Type);
		ReflectionFeeding refFed = new ReflectionFeeding();
		refFed.setLayersFeedingAlertTimes(context, Age, Name, Type);
		ReflectionVaccination refVac = new ReflectionVaccination();
		refVac.setLayerVaccinationAlertTimes(context,Age, Name, Type);
	}
	//Alarm
	alarm.setAlarm(context);
	return Flag;
	}
	

}
