/*
 * Callback interface that receives the user id after a login succeeds.
 */
package com.minenix;

public interface InitLogin{
	void loginSuccess(String userId);
}
