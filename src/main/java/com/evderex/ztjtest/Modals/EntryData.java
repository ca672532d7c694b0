package com.evderex.ztjtest.Modals;

/**
 * One flock of the grid: its name and its bird count.
 */
public class EntryData {

	String name, number;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}
}
