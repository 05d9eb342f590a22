/*
 * Turns a type constant into a new job instance, one per call; an unknown type yields null, which
 * PerformanceInfoManager checks for before every start, stop or running query.
 */
package dida.performance.factory;

import androidx.annotation.Nullable;

import dida.performance.job.CpuJob;
import dida.performance.job.FpsJob;
import dida.performance.job.Job;
import dida.performance.job.MemJob;

public class JobFactory {

    public static final int TYPE_FPS = 1;
    public static final int TYPE_CPU = 2;
    public static final int TYPE_MEM = 3;

    @Nullable
    public static Job create(int type) {
        switch (type) {
            case TYPE_CPU:
                return new CpuJob();
            case TYPE_FPS:
                return new FpsJob();
            case TYPE_MEM:
                return new MemJob();
        }
        return null;
    }
}
