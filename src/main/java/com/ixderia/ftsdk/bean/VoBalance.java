/*
 * Plain mutable holder for one balance entry, with public fields defaulting to 0 and an empty
 * string.
 */
package com.ixderia.ftsdk.bean;

public class VoBalance {
	public int balanceId=0;
	public String balanceName="";
	public int balanceNum=0;
}
