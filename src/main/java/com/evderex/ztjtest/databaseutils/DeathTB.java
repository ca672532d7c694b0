/*
 * Plain mutable holder for one death record: batch, number, cause and two date strings, plus an
 * int row id. Every value is kept as text. No constructor sets the row id, so it reads 0 until
 * setROWDID is called. toString prints all six values on one line.
 */
package com.evderex.ztjtest.databaseutils;

public class DeathTB {
	 /**
	  * These key strings are the same as in ExpenseTB, IncomeTB and TaskTB, so a value read under
	  * "TASK" does not tell which record type stored it.
	  */
	 public static final String EXTRA_TASK = "TASK";
	    public static final String EXTRA_TASK_ID = "TASK_ID";
	  private int ROWDID;
	  private String KEY_DBATCH;
	  private String KEY_NUMBER;
	  private String KEY_DDATE;
	  private String KEY_DMDATE;
	  private String KEY_DCAUSE;
	  
	  public DeathTB(){
	    //public constructor
	  }
	  
	  /**
	   * The argument order is batch, number, cause, date, second date, which differs from the
	   * field order. Since all five are Strings, a swapped order still compiles.
	   */
	  public DeathTB(String mbatch, String number, String mcause, String mDate, String mmdate){
	    KEY_DBATCH = mbatch;
	    KEY_NUMBER = number;
	    KEY_DCAUSE = mcause;
	    KEY_DDATE = mDate;
	    KEY_DMDATE = mmdate;
	    
	  }

	  /**
	   * This constructor leaves the cause null, so toString prints "deathcause=null" unless
	   * setKEY_DCAUSE is called afterwards.
	   */
	  public DeathTB(String mbatch, String number,String mDate, String mmdate){
		    KEY_DBATCH = mbatch;
		    KEY_NUMBER = number;
		    KEY_DDATE = mDate;
		    KEY_DMDATE = mmdate;
		    
		  }
	  
	  
	
	  
	
	
	  public static String getExtraTask() {
			return EXTRA_TASK;
		}

		public static String getExtraTaskId() {
			return EXTRA_TASK_ID;
		}

		public int getROWDID() {
		return ROWDID;
	}

	public void setROWDID(int ROWDID) {
		this.ROWDID = ROWDID;
	}

	public String getKEY_DBATCH() {
		return KEY_DBATCH;
	}

	public void setKEY_DBATCH(String kEY_DBATCH) {
		KEY_DBATCH = kEY_DBATCH;
	}

	public String getKEY_NUMBER() {
		return KEY_NUMBER;
	}

	public void setKEY_NUMBER(String kEY_NUMBER) {
		KEY_NUMBER = kEY_NUMBER;
	}

	public String getKEY_DCAUSE() {
		return KEY_DCAUSE;
	}

	public void setKEY_DCAUSE(String kEY_DCAUSE) {
		KEY_DCAUSE = kEY_DCAUSE;
	}

	public String getKEY_DDATE() {
		return KEY_DDATE;
	}

	public void setKEY_DDATE(String kEY_DDATE) {
		KEY_DDATE = kEY_DDATE;
	}

	public String getKEY_DMDATE() {
		return KEY_DMDATE;
	}

	public void setKEY_DMDATE(String kEY_DMDATE) {
		KEY_DMDATE = kEY_DMDATE;
	}



		@Override
			public String toString() {
				return "transactions [id=" + ROWDID + ", death_batch=" + KEY_DBATCH
						+ ", death_number=" + KEY_NUMBER + ", deathcause="
						+ KEY_DCAUSE + ", death_date=" + KEY_DDATE
						+ ", death_mdate=" + KEY_DMDATE + "]";
			}
		
}
