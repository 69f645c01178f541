/*
 * Callback that receives a task's response text, which may be null.
 */
package com.tech.android.threads.callback;

public interface OnTaskCompleted
{
    void onTaskCompleted(String response);
}
