/*
 * Mutable holder for one record with date, type, name, age and amount strings and an int id. The
 * constructor does not set the id; it stays 0 until setId is called. Age and amount are text, so
 * numeric use needs parsing by the caller.
 */
package com.evderex.ztjtest.databaseutils;

public class RecordTB {
	
	  private int gid;
	  private String gdate;
	  private String gtype;
	  private String gname;
	  private String gage;
	  private String gamount;
	  
	  public RecordTB(){
	    //public constructor
	  }
	  
	  /**
	   * The argument order is date, type, name, age, amount. All are Strings, so a wrong order
	   * still compiles.
	   */
	  public RecordTB( String mDate, String mType, String mName,String mAge, String mAmount){
	    gdate = mDate;
	    gtype = mType;
	    gname = mName;
	    gage = mAge;
	    gamount = mAmount;
	    
	  }

	  
	  public void setId(int mId){
	    gid = mId;
	  }
	  
	  public int getId(){
	    return gid;
	  }
	  
	  
	  public void setType(String mType){
	    gtype = mType;
	  }
	  
	  public String getType(){
	    return gtype;
	  }
	  
	  public void setName(String mName){
	    gname = mName;
	  }
	  
	  public String getName(){
	    return gname;
	  }
	  public void setAmount(String mAmount){
		    gamount = mAmount;
		  }
		  
		  public String getAmount(){
		    return gamount;
		  }
		  public void setAge(String mAge){
			    gage = mAge;
			  }
			  
			  public String getAge(){
			    return gage;
			  }
		  
		  public void setDate(String mDate){
			    gdate = mDate;
			  }
			  
			  public String getDate(){
			    return gdate;
			  }
	
	
		@Override
		public String toString() {
			return "Task [gid=" + gid + ", gdate=" + gdate
					+ ", gtype=" + gtype + ", gname=" + gname
					+ ", gage=" + gage + ", gamout=" +gamount+"]";
		}
	
}
