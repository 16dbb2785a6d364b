// Replacement for the afinal library's AsyncTask (no registry serves afinal): the platform's
// AsyncTask under afinal's name.
package net.tsz.afinal.core;

public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
}
