/*
 * Drives the host activity's loading state and progress in steps. Loading is turned on before the
 * work, one progress update is published per chunk, and loading is turned off at the end. The
 * parameters are two Integers: a total and a signed step size.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client3644810.BaseActivity;

public final class ProgressAsyncTask extends AsyncTask
{

    public ProgressAsyncTask(BaseActivity hostActivity)
    {
        super();
        activity = hostActivity;
    }

    protected final Object doInBackground(Object params[])
    {
        Integer values[] = (Integer[])params;
        // The chunk count is the total divided by the step size, rounded up: a total of 10 with a
        // step of 4 gives 3 chunks.
        int i = values[0].intValue() / Math.abs(values[1].intValue());
        if(values[0].intValue() % Math.abs(values[1].intValue()) != 0)
            i++;
        for(int j = 0; j < i; j++)
            publishProgress(new Integer[] {
                values[0], values[1], Integer.valueOf(j + 1)
            });

        return null;
    }

    protected final void onPostExecute(Object result)
    {
        Void none = (Void)result;
        BaseActivity.setLoading(activity, false);
        super.onPostExecute(none);
    }

    protected final void onProgressUpdate(Object params[])
    {
        Integer values[] = (Integer[])params;
        // For a total of 10 and a step of 4, chunk 3 leaves 10 - 12 = -2, so the last step is 4 -
        // 2 = 2. With a step of -4 it is -2, keeping the sign; earlier chunks report the full
        // step.
        int done = Math.abs(values[1].intValue()) * values[2].intValue();
        int i = values[0].intValue() - done;
        int j;
        if(values[1].intValue() < 0)
        {
            if(i > 0)
                j = values[1].intValue();
            else
                j = -(Math.abs(values[1].intValue()) - Math.abs(i));
        } else
        {
            if(i > 0)
                j = values[1].intValue();
            else
                j = Math.abs(values[1].intValue()) - Math.abs(i);
        }
        BaseActivity.setProgress(activity, j);
    }

    protected final void onPreExecute()
    {
        BaseActivity.setLoading(activity, true);
        Process.setThreadPriority(-19);
        super.onPreExecute();
    }

    private BaseActivity activity;
}
