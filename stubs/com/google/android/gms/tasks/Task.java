// Stands in for Play services' Task, as the Firebase stand-ins hand it out: completed with its result; a listener runs at once on the caller's thread.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
