/*
 * Turns a boundary age and a current age in days into an alarm in epoch millis. A boundary still
 * ahead lands that many days from now plus OffsetMins; a boundary reached today or yesterday lands
 * five minutes from now.
 */
package com.evderex.ztjtest.algorithms;

import org.joda.time.DateTime;

public class PeriodGenerator {
	public int getAgeDifference(int ReferenceAge,int CurrentAge){
		return ReferenceAge - CurrentAge;	
	}
	
	public long getAlarmTime(int ReferenceAge,int CurrentAge,int OffsetMins){
		int AgeDifference = getAgeDifference(ReferenceAge, CurrentAge);
		long l = 0;
		
		
		DateTime currentDate = new DateTime();
		DateTime futureDate;
		
		if(AgeDifference>0){
			futureDate = currentDate.plusDays(AgeDifference);
			l = futureDate.getMillis() + ((OffsetMins*60)*1000);
		}else if(AgeDifference == 0){
			AgeDifference = 0;
			futureDate = currentDate.plusDays(AgeDifference);
			l = futureDate.getMillis() + (5*60*1000);
		}else if(AgeDifference == -1){
			AgeDifference = 0;
			futureDate = currentDate.plusDays(AgeDifference);
			l = futureDate.getMillis() + (5*60*1000);
		}

		// Differences below -1 match no branch and return 0.
		return l;
	}
}
