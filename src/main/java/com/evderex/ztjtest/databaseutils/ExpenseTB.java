/*
 * Mutable holder for one expense row: date, entry, expense and amount strings plus an int id. No
 * constructor sets the id, so it reads 0 until setId is called. The amount is kept as text, so any
 * arithmetic needs parsing by the caller.
 */
package com.evderex.ztjtest.databaseutils;

public class ExpenseTB {
	 public static final String EXTRA_TASK = "TASK";
	    public static final String EXTRA_TASK_ID = "TASK_ID";
	  private int ROWTID;
	  private String KEY_TDATE;
	  private String KEY_TENTRY;
	  private String KEY_TEXPENSE;
	  private String KEY_TAMOUNT;
	
	  

	  public ExpenseTB(){
	    //public constructor
	  }
	  
	  /**
	   * The argument order is date, expense, amount, entry, unlike the field order. All four are
	   * Strings, so swapping two still compiles.
	   */
	  public ExpenseTB( String mDate, String mExpense, String mAmount,String mEntry){
	    KEY_TDATE = mDate;
	    KEY_TEXPENSE = mExpense;
	    KEY_TAMOUNT = mAmount;
	    KEY_TENTRY = mEntry;
	    
	  }
	  
	  
	

	  
	  
	  public String getKEY_TENTRY() {
		return KEY_TENTRY;
	}

	public void setKEY_TENTRY(String kEY_TENTRY) {
		KEY_TENTRY = kEY_TENTRY;
	}

	public void setId(int mId){
	    ROWTID = mId;
	  }
	  
	  public int getId(){
	    return ROWTID;
	  }
	  
	  
	  public void setExpense(String mExpense){
	    KEY_TEXPENSE = mExpense;
	  }
	  
	  public String getExpense(){
	    return KEY_TEXPENSE;
	  }
	  
	  public void setAmount(String mAmount){
		    KEY_TAMOUNT = mAmount;
		  }
		  
		  public String getAmount(){
		    return KEY_TAMOUNT;
		  }
		  
		  public void setDate(String mDate){
			    KEY_TDATE = mDate;
			  }
			  
			  public String getDate(){
			    return KEY_TDATE;
			  }
	
	  @Override
		public String toString() {
			// The entry value is printed under the label expense_batch and the expense under
			// ttype.
			return "transactions [tid=" + ROWTID + ", tdate=" + KEY_TDATE
					+ ", expense_batch=" + KEY_TENTRY + ", ttype=" + KEY_TEXPENSE
					+ ", tamout=" + KEY_TAMOUNT + "]";
		}
}
