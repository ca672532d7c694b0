/*
 * Mutable holder for one income row: date, batch, type, amount, sold and egg-sold strings plus an
 * int id. setId/getId and setROWTID/getROWTID read and write the same ROWTID field, so either pair
 * works. No constructor sets the id; it stays 0 until one of the setters runs.
 */
package com.evderex.ztjtest.databaseutils;

public class IncomeTB {
	 public static final String EXTRA_TASK = "TASK";
	    public static final String EXTRA_TASK_ID = "TASK_ID";
	    private int ROWTID;
	  private String KEY_IDATE;
	  private String KEY_IBATCH;
	  private String KEY_ITYPE;
	  private String KEY_IAMOUNT;
	  private String KEY_SOLD;
	  private String KEY_EGGSOLD;
	  
	  public IncomeTB(){
	    //public constructor
	  }
	  
	  
	  /**
	   * Takes six Strings in the order date, batch, type, amount, sold, egg sold and stores each
	   * as given. A null argument stays null, and a wrong order still compiles.
	   */
	  public IncomeTB( String mDate, String mbatch, String mtype, String mAmount, String mSold,String meggSold){
	    KEY_IDATE = mDate;
	    KEY_IBATCH = mbatch;
	    KEY_ITYPE = mtype;
	    KEY_IAMOUNT = mAmount;
	    KEY_SOLD = mSold;
	    KEY_EGGSOLD = meggSold;
	    
	  }
	  
	  
	

	  
	  
	  
	  public String getKEY_EGGSOLD() {
		return KEY_EGGSOLD;
	}

	public void setKEY_EGGSOLD(String kEY_EGGSOLD) {
		KEY_EGGSOLD = kEY_EGGSOLD;
	}

	public String getKEY_SOLD() {
		return KEY_SOLD;
	}

	public void setKEY_SOLD(String kEY_SOLD) {
		KEY_SOLD = kEY_SOLD;
	}

	/**
	 * This writes the same field as setROWTID, so the later call of the two wins.
	 */
	public void setId(int mId){
	    ROWTID = mId;
	  }
	  
	  public int getId(){
	    return ROWTID;
	  }
	  
	  
	
	  public static String getExtraTask() {
			return EXTRA_TASK;
		}

		public static String getExtraTaskId() {
			return EXTRA_TASK_ID;
		}

		public int getROWTID() {
		return ROWTID;
	}

	public void setROWTID(int ROWTID) {
		this.ROWTID = ROWTID;
	}

	public String getKEY_IDATE() {
		return KEY_IDATE;
	}

	public void setKEY_IDATE(String kEY_IDATE) {
		KEY_IDATE = kEY_IDATE;
	}

	public String getKEY_IBATCH() {
		return KEY_IBATCH;
	}

	public void setKEY_IBATCH(String kEY_IBATCH) {
		KEY_IBATCH = kEY_IBATCH;
	}

	public String getKEY_ITYPE() {
		return KEY_ITYPE;
	}

	public void setKEY_ITYPE(String kEY_ITYPE) {
		KEY_ITYPE = kEY_ITYPE;
	}

	

	
	  public String getKEY_IAMOUNT() {
		return KEY_IAMOUNT;
	}

	public void setKEY_IAMOUNT(String kEY_IAMOUNT) {
		KEY_IAMOUNT = kEY_IAMOUNT;
	}

	

	  /**
	   * The sold and egg-sold values are left out, so two rows that differ only in those print the
	   * same text.
	   */
	  @Override
		public String toString() {
			return "transactions [id=" + ROWTID + ", income_date=" + KEY_IDATE
					+ ", income_batch=" + KEY_IBATCH + ", income_type=" + KEY_ITYPE
					+ ", income_amount=" + KEY_IAMOUNT + "]";
		}
	
}
