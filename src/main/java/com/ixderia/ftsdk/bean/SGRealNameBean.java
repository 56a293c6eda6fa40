/*
 * Keeps the current login's real-name and anti-addiction state in static fields, so every caller
 * in the process shares one copy. A new login must overwrite each value through its setter,
 * because nothing here resets them. The defaults are false, zero and empty strings, except for
 * payType, which starts as "wxpay", and pollInterval, which starts at 1.
 */
package com.ixderia.ftsdk.bean;

public class SGRealNameBean {

	private static boolean realNameStatus;//登录实名状态
	/// 充值类型
	private static String payType="wxpay";

	public static boolean isRealNameStatus() {
		return realNameStatus;
	}

	public static String getPayType() {
		return  payType;
	}
	public static void setPayType(String payType) {
		SGRealNameBean.payType=payType;
	}

	public static void setRealNameStatus(boolean realNameStatus) {
		SGRealNameBean.realNameStatus = realNameStatus;
	}
	/// 当前登录用户的loginid
	private static String loginid="";

	public static String getLoginId() {
		return loginid;
	}

	public static void setLoginId(String loginid) {
		SGRealNameBean.loginid=loginid;
	}

	// 是否为成年用户
	private static boolean isAdult;

	public static boolean isAdult() {
		return isAdult;
	}

	public static void setAdult(boolean isAdult) {
		SGRealNameBean.isAdult=isAdult;
	}

	/**
	 * An int switch whose values are stored and returned unchanged; this class gives no meaning to
	 * any particular number.
	 */
	private static int loginRealNameSwitch;
	public static int getLoginRealNameSwitch() {
		return loginRealNameSwitch;
	}

	public static void setLoginRealNameSwitch(int loginswitch) {
		loginRealNameSwitch=loginswitch;
	}
	private static int payRealNameSwitch;

	public static int getPayRealNameSwitch() {
		return payRealNameSwitch;
	}

	public static void setPayRealNameSwitch(int payswitch) {
		payRealNameSwitch=payswitch;
	}

	// 游戏在线时长，秒
	private static long onlineSeconds;
	public static long getOnlineSeconds() {
		return onlineSeconds;
	}
	public static void setOnlineSeconds(long onlineseconds) {
		onlineSeconds=onlineseconds;
	}
	/**
	 * The setter stores any int as given, including zero or negative values.
	 */
	private static int pollInterval=1; // 轮询间隔 默认 1
	public static int getPollInterval() {
		return pollInterval;
	}
	public static void setPollInterval(int pollinterval) {
		pollInterval=pollinterval;
	}
	private static String mid="";
	public static String getMid() {
		return mid;
	}
	public static void setMid(String mid) {
		SGRealNameBean.mid=mid;
	}
	/**
	 * Age is held as a string, not a number, and it starts empty rather than at zero.
	 */
	private static String age="";
	public static String getAge() {
		return age;
	}
	public static void setAge(String age) {
		SGRealNameBean.age=age;
	}

	// 防沉迷参数
	private static String unid = "";
	private static String level= "";
	private static String area= "";

	public static String getUnid() {
		return unid;
	}
	public static void setUnid(String unid) {
		SGRealNameBean.unid=unid;
	}

	public static String getLevel() {
		return level;
	}
	public static void setLevel(String level) {
		SGRealNameBean.level=level;
	}

	public static String getArea() {
		return area;
	}
	public static void setArea(String area) {
		SGRealNameBean.area=area;
	}
}
