/*
 * Declares the app's launch activity, inheriting all behaviour from Titanium's root activity.
 */
package com.lanvorix.ozan;

import org.appcelerator.titanium.TiRootActivity;

public final class OzanTrainerActivity extends TiRootActivity
{

}
