/*
 * Plain mutable holder for one friend record, with public fields defaulting to empty strings and
 * 0.
 */
package com.ixderia.ftsdk.bean;

public class VoFriend {
	public String roleId= "";
	public int intimacy=0; //好友度
	public int nexusId=0;
	public String nexusName="";
}
