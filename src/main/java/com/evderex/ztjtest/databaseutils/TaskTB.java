/*
 * Mutable holder for one task: entry, date, due date and description strings plus an int id. The
 * constructor leaves the id at 0, and callers set it with setId. toString prints all five values.
 */
package com.evderex.ztjtest.databaseutils;

public class TaskTB {
    public static final String EXTRA_TASK = "TASK";
    public static final String EXTRA_TASK_ID = "TASK_ID";
    private int id;
    private String Entry;
    private String date;
    private String dueDate;
    private String description;
    
   
    
    public TaskTB(){
        //public constructor
    }
    
    /**
     * The argument order is entry, date, due date, description. Dates are stored as text, and no
     * format is checked here.
     */
    public TaskTB(String mEntry, String mDate, String mDueDate, String mDescription){
        Entry = mEntry;
        date = mDate;
        dueDate = mDueDate;
        description = mDescription;
        
    }
    
    public void setId(int mId){
        id = mId;
    }
    
    public int getId(){
        return id;
    }
    
    
    public void setDueDate(String mDueDate){
        dueDate = mDueDate;
    }
    
    public String getDueDate(){
        return dueDate;
    }
    /**
     * The Desc accessors read and write the description field.
     */
    public void setDesc(String mDesc){
        description = mDesc;
    }
    
    public String getDesc(){
        return description;
    }
    
    public void setEntry(String mEntry){
        Entry = mEntry;
    }
    
    public String getEntry(){
        return Entry;
    }
    
    public void setDate(String mDate){
        date = mDate;
    }
    
    public String getDate(){
        return date;
    }
    
    
    
    
    @Override
	public String toString() {
		return "Task [id=" + id + ", entry=" + Entry + ", date=" + date
				+ ", duedate=" + dueDate + ", description=" + description
				+ "" + "]";
	}



}
