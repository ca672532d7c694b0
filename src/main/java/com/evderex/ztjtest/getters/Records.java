/*
 * Plain holder for one record's id, name, amount, batch, date and selected values, stored as
 * strings through paired setters and getters with no checks.
 */
package com.evderex.ztjtest.getters;

public class Records {
	
    /**
     * Package-private, so same-package code can bypass the accessors; each field stays null until
     * set.
     */
    String id,name, Amount, batch, date, selected;



    public void setId(String id){
    	this.id = id;
    }
    
	public String getId() {
		return id;
	}
	
	
	public void setName(String name){
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public void setAmount(String amount){
		Amount = amount;
	}
	
	public String getAmount() {
		return Amount;
	}
	
	public void setBatch(String batch){
		this.batch = batch;
	}
	
	public String getBatch() {
		return batch;
	}

	public void setDate(String date){
		this.date = date;
	}
	
	public String getDate() {
		return date;
	}
	
	public void setSelected(String selected){
		this.selected = selected;
	}
	
	public String getSelected() {
		return selected;
	}	

}
