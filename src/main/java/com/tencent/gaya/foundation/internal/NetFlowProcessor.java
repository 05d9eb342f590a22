/*
 * Measures traffic for HTTP requests by calling onRequest and then onResponse on the same
 * instance. These calls fill per-request fields: sizes in kilobytes, start and end times, status
 * and business type. onResponse ends by sending those fields as a cm_nf event through SDKReport
 * when a context is present. The business type comes from the NetFlow rules, matched on host plus
 * path. For debuggable requests both hooks also log and feed the static STATS, which is shared by
 * every instance and locked per method. STATS keeps per-request counters and, with log printing
 * on, dumps a per-host summary with changes since the previous dump.
 */
package com.tencent.gaya.foundation.internal;

import android.net.Uri;

import com.tencent.gaya.foundation.api.comps.monitor.ReportData;
import com.tencent.gaya.foundation.api.comps.monitor.SDKReport;
import com.tencent.gaya.foundation.api.comps.service.net.NetFlow;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.service.net.processor.RequestProcessor;
import com.tencent.gaya.foundation.api.comps.service.net.processor.ResponseProcessor;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.foundation.api.comps.tools.logger.CommonLogTags;
import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.tools.KVMap;
import com.tencent.gaya.framework.tools.MD5Tool;
import com.tencent.gaya.framework.tools.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class NetFlowProcessor implements RequestProcessor, ResponseProcessor {

    public static final String TAG = "NetFlowProcessor";

    /**
     * Static, so every processor instance adds to the same counters.
     */
    public static final FlowStatistics STATS = new FlowStatistics();

    public String url;

    /**
     * During onRequest and onResponse these first hold raw byte counts, and they hold kilobytes
     * rounded to three decimals once each hook has scaled them.
     */
    public double upBytesKb;
    public double downBytesKb;

    public String bizType;

    public long startTime, endTime;

    public final String reportCode = "cm_nf";

    /**
     * Result of the latest matchFlowRule call; it is reset to false before each match.
     */
    public boolean matched = false;

    public boolean logPrintEnabled = false;

    public final Map<String, String> flowRules;

    /**
     * Stays -100 when onResponse sees neither an available response nor an error code of 0, and
     * the report then carries -100.
     */
    public int errorCode = -100;

    /**
     * Null with the one-argument constructor; then reportFlow sends nothing and debug lines skip
     * SDKLog.
     */
    public SDKContext context;

    /**
     * Leaves log printing off and context null, so no report is sent and STATS is never dumped.
     */
    public NetFlowProcessor(NetFlow flow) {
        flowRules = flow.getNetFlowRuleMap();
    }

    public NetFlowProcessor(NetFlow flow, SDKContext ctx) {
        flowRules = flow.getNetFlowRuleMap();
        logPrintEnabled = flow.isEnableLogPrint();
        context = ctx;
    }

    public static NetFlowProcessor create(NetFlow flow) {
        return new NetFlowProcessor(flow);
    }

    public static NetFlowProcessor create(NetFlow flow, SDKContext ctx) {
        return new NetFlowProcessor(flow, ctx);
    }

    /**
     * Needs both a context and an SDKReport component. All numbers go out as strings, rt is
     * endTime minus startTime in milliseconds, and biz_type is empty when no rule matched.
     */
    private void reportFlow() {
        if (context == null) {
            return; // 不上报
        }

        SDKReport report = context.getComponent(SDKReport.class);
        if (report != null) {
            ReportData data = (ReportData) ReportData.Companion
                    .newBuilder()
                    .type(ReportData.Type.Event)
                    .code(reportCode)
                    .params("up", upBytesKb + "")
                    .params("dw", downBytesKb + "")
                    .params("rt", (endTime - startTime) + "")
                    .params("up_time", startTime + "")
                    .params("dw_time", endTime + "")
                    .params("biz_type", bizType)
                    .params("url", url)
                    .params("err", errorCode + "")
                    .build();
            report.report(data);
        }
    }

    private boolean matchFlowRule(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }

        String scheme = uri.getScheme();

        // Drops URLs whose scheme does not start with "http"; the startsWith check also lets https
        // through.
        if (scheme == null || !scheme.startsWith("http")) {
            return false;
        }

        String host = uri.getHost();
        String path = uri.getPath();

        final String hostAndPath = host + path;

        matched = false;
        // An exact key is tried first, so a literal rule wins over any pattern that would also
        // match.
        if (flowRules.containsKey(hostAndPath)) {
            bizType = flowRules.get(hostAndPath);
            matched = true;
        } else {
            // Each key is then used as a regex over the whole string, and the first hit ends the
            // loop. When several patterns match, the iteration order of flowRules decides which
            // type is taken.
            for (String pattern : flowRules.keySet()) {
                if (Pattern.matches(pattern, hostAndPath)) {
                    bizType = flowRules.get(pattern);
                    matched = true;
                    break;
                }
            }
        }

        return matched;
    }

    @Override
    public void onRequest(NetRequest req) {
        // upBytesKb first collects raw bytes from the URL, the optional body and then each header
        // key and value, all measured with getBytes() in the default charset.
        url = req.getUrl();

        // 首行
        this.upBytesKb = req.getUrl().getBytes().length;

        // Body
        if (req.getPostData() != null) {
            this.upBytesKb += req.getPostData().length;
        }

        // Request Header
        Map<String, String> headers = req.getHeaders();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            upBytesKb += entry.getKey().getBytes().length + entry.getValue().getBytes().length;
        }

        // Finish ...
        upBytesKb /= 1000.0;
        // Scales to kilobytes with three decimals. For example, a 40-byte URL, a 1000-byte body
        // and 194 header bytes sum to 1234, which becomes 1.234.
        upBytesKb = (double)(Math.round(upBytesKb * 1000)) / 1000.0;
        // Start of the timing that reportFlow sends as rt and up_time.
        startTime = System.currentTimeMillis();

        // Only debuggable requests are logged and added to STATS. The size is multiplied back by
        // 1000 into bytes for humanSize and the counters.
        if (req.isDebuggable()) {
            String reqName = describeRequest(req);
            if (context != null) {
                context.getComponent(SDKLog.class).d(
                        CommonLogTags.NET, "[up] url = " + reqName + " size = " + TextUtils.humanSize(upBytesKb * 1000),
                        CommonLogTags.NET_FLOW
                );
            } else {
                CommonLogTags.NET.name();
                String message = "[up] url = " + reqName + " size = " + TextUtils.humanSize(upBytesKb * 1000);
            }
            STATS.addUpload(reqName, upBytesKb * 1000);
        }

        // Clears bizType when no rule matches, so a type from an earlier request on this instance
        // is not sent; on a match, matchFlowRule has already set it.
        if (!matchFlowRule(req.getUrl())) {
            bizType = "";
        }
    }

    public static String describeRequest(NetRequest req) {
        final String body = req.getMethod() == NetRequest.NetMethod.POST ? "#" + MD5Tool.md5(req.getPostData()) : "";
        return "[" + req.getMethod() + "]" + req.getUrl() + body;
    }

    @Override
    public void onResponse(NetResponse resp) {
        // For an available response the size is the body length. An empty body records -1, which
        // ends as -0.001 after scaling.
        if (resp.available()) {
            if (resp.getDataBody().length() <= 0) {
                downBytesKb = -1;
            } else {
                final double dataLength = resp.getDataBody().length();
                downBytesKb = dataLength;
            }

            errorCode = resp.getStatusCode();
            downBytesKb /= 1000.0;
            downBytesKb = (double)(Math.round(downBytesKb * 1000)) / 1000.0;
        }
        else if (resp.getErrorCode() == 0) {
            // When the response is not available but the error code is 0, the size comes from
            // errorData, or -1 when there is none. Any other error code leaves downBytesKb and
            // errorCode as they were.
            if (resp.getDataBody().errorData() == null) {
                downBytesKb = -1;
            } else {
                final double errorSize = resp.getDataBody().errorData().length;
                downBytesKb = errorSize;
            }

            errorCode = resp.getStatusCode();

            downBytesKb /= 1000.0;
            downBytesKb = (double)(Math.round(downBytesKb * 1000)) / 1000.0;
        }

        // Taken on every path, so rt in the report covers failed requests too.
        endTime = System.currentTimeMillis();

        // Uses the same describeRequest text as the upload, so both directions of a request land
        // in one counter.
        if (resp.getRequest().isDebuggable()) {
            String reqName = describeRequest(resp.getRequest());
            if (context != null) {
                context.getComponent(SDKLog.class).d(
                        CommonLogTags.NET, "[dw] url = " + reqName + " code = " + errorCode + " size = " + TextUtils.humanSize(downBytesKb * 1000),
                        CommonLogTags.NET_FLOW
                );
            } else {
                CommonLogTags.NET.name();
                String message = "[dw] url = " + reqName + " code = " + errorCode + " size = " + TextUtils.humanSize(downBytesKb * 1000);
            }

            STATS.addDownload(reqName, downBytesKb * 1000);

            // With log printing on, each debuggable response dumps the whole summary.
            if (logPrintEnabled) {
                STATS.dumpStats(context);
            }
        }

        // Sent for every response, debuggable or not.
        reportFlow();
    }

    /**
     * Both add methods fill upStats with one counter per request key. downStats holds the per-host
     * counters from the previous dump so the next dump can show changes, and lastTotalUp and
     * lastTotalDown do the same for the totals. All methods are synchronized on the instance.
     */
    public static final class FlowStatistics {

        public Map<String, FlowCounter> upStats = new HashMap<>();
        public Map<String, FlowCounter> downStats = new HashMap<>();

        public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

        public double lastTotalUp = 0;
        public double lastTotalDown = 0;

        /**
         * Creates the counter the first time a key is seen, which fixes its firstSeen time.
         */
        public synchronized void addUpload(String url, double bytes) {
            FlowCounter counter = upStats.get(url);
            if (counter == null) {
                counter = new FlowCounter();
                upStats.put(url, counter);
            }

            counter.upBytes += bytes;
            counter.upTimes++;
        }

        /**
         * Writes to the same upStats map as addUpload, so one counter per key holds the upload and
         * download figures.
         */
        public synchronized void addDownload(String url, double bytes) {
            FlowCounter counter = upStats.get(url);
            if (counter == null) {
                counter = new FlowCounter();
                upStats.put(url, counter);
            }

            counter.downBytes += bytes;
            counter.downTimes++;
        }

        /**
         * Builds one log text in three parts: per-host lines sorted by firstSeen with deltas
         * against the previous dump, then repeated requests, then totals. Without a logger
         * everything is still computed, and the saved totals and downStats are updated.
         */
        public synchronized void dumpStats(SDKContext ctx) {
            Logger logger = null;
            if (ctx != null) {
                logger = ctx.getComponent(SDKLog.class);
            }

            StringBuilder map = new StringBuilder();
            map.append("\n");

            final Map<String, FlowCounter> hostsCollector = new HashMap<>();
            final Map<String, KVMap.KeyValues> dups = new HashMap<>();

            int counter = 0;
            double totalUp = 0, totalDown = 0;
            for (Map.Entry<String, FlowCounter> entry : upStats.entrySet()) {
                final String path = entry.getKey();
                final FlowCounter value = entry.getValue();

                final Uri uri = Uri.parse(path);
                // Groups by authority plus encoded path, so keys that differ only in the query or
                // in the # body hash merge. A group's firstSeen comes from the first counter the
                // loop meets for that key.
                final String hostKey = uri.getAuthority() + uri.getEncodedPath();

                FlowCounter hostCounter = hostsCollector.get(hostKey);
                if (hostCounter == null) {
                    hostCounter = new FlowCounter(value.firstSeen);
                    hostsCollector.put(hostKey, hostCounter);
                }

                hostCounter.upBytes += value.upBytes;
                hostCounter.downBytes += value.downBytes;

                // A request key sent or answered more than once is listed under repeat with its
                // two counts.
                if (value.upTimes > 1 || value.downTimes > 1) {
                    KVMap.KeyValues dup = dups.get(path);
                    if (dup == null) {
                        dup = new KVMap.KeyValues();
                        dups.put(path, dup);
                    }
                    dup.addValue("upTimes", int.class, value.upTimes);
                    dup.addValue("dwTimes", int.class, value.downTimes);
                }
            }

            final List<Map.Entry<String, FlowCounter>> outputs = new ArrayList<>(hostsCollector.entrySet());
            Collections.sort(outputs, (v1, v2) -> {
                // Ascending firstSeen, so the earliest-seen group is printed first.
                return (int)(v1.getValue().firstSeen - v2.getValue().firstSeen);
            });
            for (Map.Entry<String, FlowCounter> counterEntry: outputs) {
                map.append("(").append(counter++).append("->").append(dateFormat.format(new Date(counterEntry.getValue().firstSeen))).append(") ")
                        .append("uri:").append(counterEntry.getKey())
                        .append(" up:").append(TextUtils.humanSize(counterEntry.getValue().upBytes));

                // Takes this host's counter from the previous dump and later puts the new one
                // back, keeping one entry per host; hosts not seen in this dump stay in downStats.
                // For example, 3000 up bytes now against 2000 before prints +1000.0.
                FlowCounter last = downStats.remove(counterEntry.getKey());
                double upDelta = 0, downDelta = 0;
                if (last != null) {
                    upDelta = counterEntry.getValue().upBytes - last.upBytes;
                    downDelta = counterEntry.getValue().downBytes - last.downBytes;
                }
                if (upDelta > 0) {
                    map.append("+").append(upDelta);
                } else if (upDelta < 0) {
                    map.append(upDelta);
                }
                map.append(" dw:").append(TextUtils.humanSize(counterEntry.getValue().downBytes));
                if (downDelta > 0) {
                    map.append("+").append(downDelta);
                } else if (downDelta < 0) {
                    map.append(downDelta);
                }
                map.append("\n");

                totalUp += counterEntry.getValue().upBytes;
                totalDown += counterEntry.getValue().downBytes;

                downStats.put(counterEntry.getKey(), counterEntry.getValue());
            }

            counter = 0;
            for (Map.Entry<String, KVMap.KeyValues> entry: dups.entrySet()) {
                String url = entry.getKey();
                int upTimes = entry.getValue().getValue("upTimes", int.class);
                int dwTimes = entry.getValue().getValue("dwTimes", int.class);

                map.append("(").append(counter++).append(")").append("repeat").append("[").append(upTimes).append("->").append(dwTimes).append("] ")
                        .append("url:").append(url).append("\n");
            }

            String totalUpStr = String.valueOf(totalUp);
            String totalDownStr = String.valueOf(totalDown);

            // 与先前对比
            if (lastTotalUp != 0) {
                // A previous total of zero, as on the first dump, shows no change. Otherwise, for
                // example, 5000 after 4000 prints 5000.0+1000.0.
                if (totalUp > lastTotalUp) {
                    totalUpStr += "+" + (totalUp - lastTotalUp);
                }
                else if (totalUp < lastTotalUp) {
                    totalUpStr += "-" + (lastTotalUp - totalUp);
                }
            }
            if (lastTotalDown != 0) {
                if (totalDown > lastTotalDown) {
                    totalDownStr += "+" + (totalDown - lastTotalDown);
                }
                else if (totalDown < lastTotalDown) {
                    totalDownStr += "-" + (lastTotalDown - totalDown);
                }
            }

            if (logger != null) {
                logger.i(CommonLogTags.NET, "[dump]: 总量 " + totalUpStr + "/" + totalDownStr + map.toString(), CommonLogTags.NET_FLOW);
            } else {
                CommonLogTags.NET.name();
                String message = "[dump]: 总量 " + totalUpStr + "/" + totalDownStr + map.toString();
            }


            // Kept for the next dump's comparison.
            lastTotalUp = totalUp;
            lastTotalDown = totalDown;
        }

        public static final class FlowCounter {

            /**
             * Creation time in milliseconds, or a time passed in; it sets the sort order and the
             * printed timestamp.
             */
            public final long firstSeen;

            public double upBytes;
            public double downBytes;

            public int upTimes;
            public int downTimes;

            public FlowCounter() {
                this.firstSeen = System.currentTimeMillis();
            }

            public FlowCounter(long time) {
                this.firstSeen = time;
            }
        }
    }
}
