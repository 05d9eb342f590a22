/*
 * Samples this process's CPU usage on a Handler and reports it to PerformanceReporter. start needs
 * a Handler as its first argument; it reports an alarm-on reading of 0 and posts the job. Each run
 * measures, reports a value rounded to two decimals, and reposts itself after the CPU interval
 * until stop clears the handler and reports alarm off. On Android O and later the figure comes
 * from one pass of the top command. On earlier versions it is computed from /proc jiffy counters
 * taken across two runs.
 */
package dida.performance.job;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import dida.performance.PerformanceConfig;
import dida.performance.PerformanceReporter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 获取Cpu 使用率
 */
public class CpuJob extends BaseJob {

    private Handler handler;
    private DecimalFormat format = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
    private RandomAccessFile systemStatFile;
    private RandomAccessFile processStatFile;
    /**
     * Counters from the previous computeCpuUsage call. Both are null until the first sample, which
     * only sets the baseline and yields 0.
     */
    private Long lastTotalJiffies;
    private Long lastProcessJiffies;

    @Override
    public void start(Object... params) {
        if (null == params || params.length < 1) {
            return;
        }
        if (params[0] instanceof Handler) {
            super.start();
            PerformanceReporter.getInstance().updateCpu(true, 0f);
            handler = (Handler) params[0];
            // The first measurement happens one interval after start, not immediately.
            handler.postDelayed(this, PerformanceConfig.getInstance().getCpuIntervalMs());
        }

    }

    @Override
    public void stop() {
        super.stop();
        if (null != handler) {
            handler.removeCallbacks(this);
            handler = null;
        }
        PerformanceReporter.getInstance().updateCpu(false, 0f);
    }

    @Override
    public void run() {
        float cpuUsage = 0f;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            cpuUsage = readCpuFromTop();
        } else {
            cpuUsage = computeCpuUsage();
        }
        try {
            // Rounding goes through "#.00" with US symbols, so the decimal point is always '.' for
            // parseFloat; 1.5625 becomes 1.56. A parse failure is swallowed, and nothing is
            // reported for that run.
            PerformanceReporter.getInstance().updateCpu(true, Float.parseFloat(format.format(cpuUsage)));
        } catch (Exception e) {
        }
        // Rescheduling sits outside the try, so it still happens when reporting failed.
        if (null != handler) handler.postDelayed(this, PerformanceConfig.getInstance().getCpuIntervalMs());
    }

    private float readCpuFromTop() {
        float cpuRate = 0f;
        int pid = android.os.Process.myPid();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("top -n 1");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // 每一行内容
            String line;
            int count = -1;
            while ((line = bufferedReader.readLine()) != null) {
                line = line.trim();
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                // A line holding a CPU header fixes the column index used for the process rows
                // that follow it.
                int index = findCpuColumn(line);
                if (index != -1) {
                    count = index;
                } else if (line.split("\\s+")[0].equals(String.valueOf(pid)) && count != -1) {
                    String[] temp = line.split("\\s+");
                    if (temp.length <= count) {
                        continue;
                    }
                    String cpu = temp[count];
                    if (cpu.endsWith("%")) {
                        cpu = cpu.substring(0, cpu.lastIndexOf("%"));
                    }
                    cpuRate = Float.parseFloat(cpu);
                    break;
                }

            }
        } catch (Exception e) {

        } finally {
            if (null != process) {
                process.destroy();
            }
        }
        // The top figure is divided by the processor count, so 12.5 on 8 cores gives 1.5625. With
        // no matching row the result stays 0.
        return cpuRate / Runtime.getRuntime().availableProcessors();
    }

    private int findCpuColumn(@NonNull String text) {
        if (text.contains("CPU")) {
            String[] temp = text.split("\\s+");
            for (int i = 0; i < temp.length; i++) {
                String tmp = temp[i];
                if (tmp.contains("CPU")) {
                    return i;
                }
            }
        }
        return -1;
    }

    private float computeCpuUsage() {
        float cpuRate = 0f;
        try {
            // Both stat files are opened once and kept; later calls seek back to the start to
            // reread the current counters.
            if (null == systemStatFile || null == processStatFile) {
                systemStatFile = new RandomAccessFile("/proc/stat", "r");
                processStatFile = new RandomAccessFile("/proc/" + android.os.Process.myPid() + "/stat", "r");
            } else {
                systemStatFile.seek(0l);
                processStatFile.seek(0l);
            }

            String cpuInfo = systemStatFile.readLine();
            String processInfo = processStatFile.readLine();

            if (TextUtils.isEmpty(cpuInfo) || TextUtils.isEmpty(processInfo)) {
                return 0;
            }

            String[] cpuInfos = cpuInfo.split(" ");
            String[] processInfos = processInfo.split(" ");

            // The aggregate cpu line starts with "cpu" and two spaces, so split(" ") leaves an
            // empty token at index 1. Indices 2 to 8 are therefore the first seven time counters.
            long currentTotalJiffies =
                    Long.parseLong(cpuInfos[2]) + Long.parseLong(cpuInfos[3]) +
                            Long.parseLong(cpuInfos[4]) + Long.parseLong(cpuInfos[5]) +
                            Long.parseLong(cpuInfos[6]) + Long.parseLong(cpuInfos[7]) + Long.parseLong(cpuInfos[8]);
            // Fields 13 and 14 of the process stat line are its user and system time.
            long currentProcessJiffies =
                    Long.parseLong(processInfos[13]) + Long.parseLong(processInfos[14]);
            if (null == lastTotalJiffies && null == lastProcessJiffies) {
                lastTotalJiffies = currentTotalJiffies;
                lastProcessJiffies = currentProcessJiffies;
            } else {
                // Usage is the process's share of the total delta, so 50 process jiffies over 1000
                // total gives 5.0.
                cpuRate = 100f * ((float) (currentProcessJiffies - lastProcessJiffies) / (float) (currentTotalJiffies - lastTotalJiffies));
                lastTotalJiffies = currentTotalJiffies;
                lastProcessJiffies = currentProcessJiffies;
            }

        } catch (Exception e) {
        }
        return cpuRate;
    }
}
