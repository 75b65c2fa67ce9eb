package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's player activity, which is not to be had here: a plain Activity,
 * with no game view, so that the app's own code runs.
 */
public class UnityPlayerActivity extends Activity {
}
