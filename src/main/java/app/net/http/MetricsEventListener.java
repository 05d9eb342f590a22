/*
 * Records per-call network timings from okhttp event callbacks and reports each finished response
 * to HttpDnsResolver as a success or failure. callStart creates a builder in activeCalls keyed by
 * the Call, and the phase callbacks stamp their time onto that builder only while it is still in
 * the map. callEnd, callFailed and responseBodyEnd remove the builder. responseBodyEnd calls
 * build, which derives durations and offsets, and then reports success only for response code 200.
 * All times are System.nanoTime in milliseconds, so they are meaningful only as differences within
 * one process.
 */
package app.net.http;

import androidx.annotation.NonNull;

import app.dns.remote.HttpDnsResolver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 接口请求性能监控
 */
public final class MetricsEventListener extends EventListener {

    /**
     * A concurrent map because okhttp can report events for different calls on different threads.
     * An entry lives from callStart until the first of callEnd, callFailed or responseBodyEnd.
     */
    public final ConcurrentHashMap<Call, RequestMetrics.RequestMetricsBuilder> activeCalls = new ConcurrentHashMap<>();
    public boolean logEnabled = false;

    /**
     * Reports whether the milliseconds elapsed since the stored callStart exceed
     * TimeSyncInterceptor.slowThreshold; with callStart 1000, now 1450 and a threshold of 300, it
     * returns true. A call no longer in activeCalls, or an exception, also yields true. The stored
     * callStart is the value last written, which dnsStart replaces with the DNS start time.
     */
    public boolean isOverThreshold(final Call client, final Response response) {
        RequestMetrics.RequestMetricsBuilder builder = activeCalls.get(client);
        if (builder != null) {
            try {
                long starTime = builder.metrics.callStart;
                long currentTime = System.nanoTime() / 1000000;
                if (logEnabled) {
                    String log = "startTime:" + starTime + " currentTime:" + currentTime + "  diff:" + (currentTime - starTime);
                }
                return currentTime - starTime > TimeSyncInterceptor.slowThreshold;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public void callEnd(@NonNull Call call) {
        super.callEnd(call);
        // remove ends tracking for the call; the end time is stamped only if responseBodyEnd has
        // not already taken the builder out.
        RequestMetrics.RequestMetricsBuilder builder = activeCalls.remove(call);
        if (builder != null) {
            builder.setCallEnd(System.nanoTime() / 1000000);
        }
    }

    @Override
    public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
        super.callFailed(call, ioe);
        // The builder leaves the map before it is stamped, so later events for this call find
        // nothing. The failure message, or empty text for a null ioe, is appended to its log.
        RequestMetrics.RequestMetricsBuilder builder = activeCalls.remove(call);
        if (builder != null) {
            builder.appendLog("callFailed " + (ioe == null ? "" : ioe.getLocalizedMessage()));
            builder.setCallFailed(System.nanoTime() / 1000000);
        }
    }

    @Override
    public void callStart(@NonNull Call call) {
        super.callStart(call);
        // Creates a new builder for the call, replacing any earlier entry for the same Call, and
        // seeds it with the call and its start time. Every other callback depends on this entry
        // existing.
        activeCalls.put(call, new RequestMetrics.RequestMetricsBuilder().setCall(call).setCallStart(System.nanoTime() / 1000000));
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        // Phase callbacks like this one stamp only a builder still in the map. Events arriving
        // after removal, or for calls whose start was not seen here, are dropped.
        RequestMetrics.RequestMetricsBuilder builder = activeCalls.get(call);
        if (builder != null) {
            builder.setConnectEnd(System.nanoTime() / 1000000);
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        RequestMetrics.RequestMetricsBuilder builder = activeCalls.get(call);
        if (builder != null) {
            // build uses this time to replace connectDuration with the time up to the failure.
            builder.setConnectFailed(System.nanoTime() / 1000000);
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        RequestMetrics.RequestMetricsBuilder builder = activeCalls.get(call);
        if (builder != null) {
            builder.setConnectStart(System.nanoTime() / 1000000);
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        RequestMetrics.RequestMetricsBuilder builder = activeCalls.get(call);
        if (builder != null) {
            // In build this time serves as the fallback base when no DNS or connect stamps exist,
            // as when okhttp reuses a pooled connection.
            builder.setConnectionAcquired(System.nanoTime() / 1000000);
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        RequestMetrics.RequestMetricsBuilder builder = activeCalls.get(call);
        if (builder != null) {
            builder.setConnectionReleased(System.nanoTime() / 1000000);
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        RequestMetrics.RequestMetricsBuilder builder = activeCalls.get(call);
        if (builder != null) {
            builder.setDnsEnd(System.nanoTime() / 1000000);
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        RequestMetrics.RequestMetricsBuilder builder = activeCalls.get(call);
        if (builder != null) {
            // The call's start is moved to the DNS start, so timings run from the DNS lookup
            // onward; build does the same from the recorded dnsStart.
            builder.setCallStart(System.nanoTime() / 1000000);
            builder.setDnsStart(System.nanoTime() / 1000000);
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        RequestMetrics.RequestMetricsBuilder builder = activeCalls.get(call);
        if (builder != null) {
            builder.setRequestBodyEnd(System.nanoTime() / 1000000);
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        RequestMetrics.RequestMetricsBuilder builder = activeCalls.get(call);
        if (builder != null) {
            builder.setRequestBodyStart(System.nanoTime() / 1000000);
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        RequestMetrics.RequestMetricsBuilder builder = activeCalls.get(call);
        if (builder != null) {
            builder.setRequestHeadersEnd(System.nanoTime() / 1000000);
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        RequestMetrics.RequestMetricsBuilder builder = activeCalls.get(call);
        if (builder != null) {
            builder.setRequestHeadersStart(System.nanoTime() / 1000000);
        }
    }

    @Override
    public void responseBodyEnd(@NonNull Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        // Ending the response body takes the builder out of the map and finalizes it here.
        RequestMetrics.RequestMetricsBuilder builder = activeCalls.remove(call);
        if (builder != null) {
            builder.setResponseBodyEnd(System.nanoTime() / 1000000);
            RequestMetrics metrics = builder.build();
            // Only exactly 200 counts as success; 204, any 3xx and 404 are reported as failures.
            // So is a response that never reached responseHeadersEnd, because responseCode then
            // stays 0.
            if (metrics.responseCode != 200) {
                HttpDnsResolver.getInstance().recordRequestFailure(metrics.call);
            } else {
                HttpDnsResolver.getInstance().recordRequestSuccess(metrics.call);
            }
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        RequestMetrics.RequestMetricsBuilder builder = activeCalls.get(call);
        if (builder != null) {
            builder.setResponseBodyStart(System.nanoTime() / 1000000);
        }
    }

    @Override
    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        super.responseHeadersEnd(call, response);
        RequestMetrics.RequestMetricsBuilder builder = activeCalls.get(call);
        if (builder != null) {
            builder.setResponseHeadersEnd(System.nanoTime() / 1000000);
            // responseBodyEnd later checks the status code stored here.
            builder.setResponseCode(response.code());
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        RequestMetrics.RequestMetricsBuilder builder = activeCalls.get(call);
        if (builder != null) {
            builder.setResponseHeadersStart(System.nanoTime() / 1000000);
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        RequestMetrics.RequestMetricsBuilder builder = activeCalls.get(call);
        if (builder != null) {
            builder.setSecureConnectEnd(System.nanoTime() / 1000000);
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        RequestMetrics.RequestMetricsBuilder builder = activeCalls.get(call);
        if (builder != null) {
            builder.setSecureConnectStart(System.nanoTime() / 1000000);
        }
    }

    /**
     * Holds millisecond timestamps for each phase, the durations and offsets build derives from
     * them, and result details. A timestamp of 0 means the event was not recorded.
     */
    public static class RequestMetrics {
        // 系统时间
        public volatile long callStart;
        /**
         * Same clock as every stamp here: System.nanoTime in milliseconds, not wall-clock time.
         */
        public volatile long dnsStart;
        public volatile long dnsEnd;
        public volatile long secureConnectStart;
        public volatile long secureConnectEnd;
        public volatile long connectStart;
        public volatile long connectEnd;
        public volatile long connectFailed;
        public volatile long connectionAcquired;
        public volatile long connectionReleased;
        public volatile long requestHeadersStart;
        public volatile long requestHeadersEnd;
        public volatile long requestBodyStart;
        public volatile long requestBodyEnd;
        public volatile long responseHeadersStart;
        public volatile long responseHeadersEnd;
        public volatile long responseBodyStart;
        public volatile long responseBodyEnd;
        public volatile long callEnd;
        public volatile long callFailed;

        // 时长
        public volatile long dnsDuration;
        /**
         * Covers a successful connect, or the time to failure when connectFailed is set.
         */
        public volatile long connectDuration;
        public volatile long secureConnectDuration;
        public volatile long serverDuration;
        public volatile long totalDuration;
        public volatile long firstByteDuration;
        public volatile long handshakeToRequestDuration;
        public volatile long responseBodyDuration;
        /**
         * Offsets are each event's time minus the base callStart chosen by build, so all events
         * sit on one timeline that starts at 0.
         */
        public volatile long connectStartOffset;
        public volatile long connectEndOffset;
        public volatile long connectFailedOffset;
        public volatile long dnsStartOffset;
        public volatile long dnsEndOffset;
        public volatile long requestHeadersStartOffset;
        public volatile long responseHeadersStartOffset;
        public volatile long responseBodyEndOffset;

        //请求结果
        public int responseCode;
        /**
         * Collects text from appendLog, such as the callFailed message.
         */
        public StringBuffer log = new StringBuffer();
        public String errorMessage;
        public int attempts;
        public String host;
        public String remoteAddress;

        /**
         * The okhttp call, handed to HttpDnsResolver when the response body ends.
         */
        public Call call;

        /**
         * Wraps one RequestMetrics instance; each setter writes one field and returns the builder
         * for chaining. build returns that same instance rather than a copy, so setters called
         * after build change the returned object.
         */
        public static class RequestMetricsBuilder {
            public RequestMetricsBuilder() {
                metrics = new RequestMetrics();
            }

            public RequestMetrics metrics;

            public RequestMetricsBuilder setCallEnd(long callEnd) {
                metrics.callEnd = callEnd;
                return this;
            }

            public RequestMetricsBuilder setCallFailed(long callFailed) {
                metrics.callFailed = callFailed;
                return this;
            }

            public RequestMetricsBuilder setCallStart(long callStart) {
                metrics.callStart = callStart;
                return this;
            }

            public RequestMetricsBuilder setConnectEnd(long connectEnd) {
                metrics.connectEnd = connectEnd;
                return this;
            }

            public RequestMetricsBuilder setConnectFailed(long connectFailed) {
                metrics.connectFailed = connectFailed;
                return this;
            }

            public RequestMetricsBuilder setConnectStart(long connectStart) {
                metrics.connectStart = connectStart;
                return this;
            }

            public RequestMetricsBuilder setConnectionAcquired(long connectionAcquired) {
                metrics.connectionAcquired = connectionAcquired;
                return this;
            }

            public RequestMetricsBuilder setConnectionReleased(long connectionReleased) {
                metrics.connectionReleased = connectionReleased;
                return this;
            }

            public RequestMetricsBuilder setDnsEnd(long dnsEnd) {
                metrics.dnsEnd = dnsEnd;
                return this;
            }

            public RequestMetricsBuilder setDnsStart(long dnsStart) {
                metrics.dnsStart = dnsStart;
                return this;
            }

            public RequestMetricsBuilder setRequestBodyEnd(long requestBodyEnd) {
                metrics.requestBodyEnd = requestBodyEnd;
                return this;
            }

            public RequestMetricsBuilder setRequestBodyStart(long requestBodyStart) {
                metrics.requestBodyStart = requestBodyStart;
                return this;
            }

            public RequestMetricsBuilder setRequestHeadersEnd(long requestHeadersEnd) {
                metrics.requestHeadersEnd = requestHeadersEnd;
                return this;
            }

            public RequestMetricsBuilder setRequestHeadersStart(long requestHeadersStart) {
                metrics.requestHeadersStart = requestHeadersStart;
                return this;
            }

            public RequestMetricsBuilder setResponseBodyEnd(long responseBodyEnd) {
                metrics.responseBodyEnd = responseBodyEnd;
                return this;
            }

            public RequestMetricsBuilder setResponseBodyStart(long responseBodyStart) {
                metrics.responseBodyStart = responseBodyStart;
                return this;
            }

            public RequestMetricsBuilder setResponseHeadersEnd(long responseHeadersEnd) {
                metrics.responseHeadersEnd = responseHeadersEnd;
                return this;
            }

            public RequestMetricsBuilder setResponseHeadersStart(long responseHeadersStart) {
                metrics.responseHeadersStart = responseHeadersStart;
                return this;
            }

            public RequestMetricsBuilder setSecureConnectEnd(long secureConnectEnd) {
                metrics.secureConnectEnd = secureConnectEnd;
                return this;
            }

            public RequestMetricsBuilder setSecureConnectStart(long secureConnectStart) {
                metrics.secureConnectStart = secureConnectStart;
                return this;
            }

            public RequestMetricsBuilder setAttempts(int attempts) {
                metrics.attempts = attempts;
                return this;
            }

            public RequestMetricsBuilder setResponseCode(int code) {
                metrics.responseCode = code;
                return this;
            }

            public RequestMetricsBuilder setHost(String host) {
                metrics.host = host;
                return this;
            }

            public RequestMetricsBuilder setRemoteAddress(String remoteAddress) {
                metrics.remoteAddress = remoteAddress;
                return this;
            }

            /**
             * Appends with no separator, so repeated messages run together.
             */
            public RequestMetricsBuilder appendLog(String errorMessage) {
                metrics.log.append(errorMessage);
                return this;
            }

            public RequestMetricsBuilder setErrorMessage(String errorMessage) {
                metrics.errorMessage = errorMessage;
                return this;
            }

            public RequestMetricsBuilder setCall(Call call) {
                metrics.call = call;
                return this;
            }

            /**
             * Picks the base time as the first non-zero of dnsStart, dnsEnd, connectStart,
             * connectEnd and connectionAcquired, in that order. The callStart stamp stays the base
             * only when none of these is set. Durations and offsets are then computed only from
             * stamps that are set.
             */
            public RequestMetrics build() {

                if (metrics.dnsStart != 0) {
                    metrics.callStart = metrics.dnsStart;
                } else if (metrics.dnsEnd != 0) {
                    metrics.callStart = metrics.dnsEnd;
                } else if (metrics.connectStart != 0) {
                    metrics.callStart = metrics.connectStart;
                } else if (metrics.connectEnd != 0) {
                    metrics.callStart = metrics.connectEnd;
                } else if (metrics.connectionAcquired != 0) {
                    metrics.callStart = metrics.connectionAcquired;
                }

                if (metrics.dnsEnd > 0 && metrics.dnsStart > 0) {
                    // A set dnsStart has just become callStart, so this equals dnsEnd minus
                    // dnsStart: dnsStart 100 and dnsEnd 130 give 30.
                    metrics.dnsDuration = metrics.dnsEnd - metrics.callStart;
                }
                if (metrics.connectEnd > 0 && metrics.connectStart > 0) {
                    metrics.connectDuration = metrics.connectEnd - metrics.connectStart;
                }
                // A failed connect overrides the success value, measured from connectStart or,
                // without it, from connectionAcquired; connectStart 200 and connectFailed 260 give
                // 60.
                if (metrics.connectFailed > 0) {
                    if (metrics.connectStart > 0) {
                        metrics.connectDuration = metrics.connectFailed - metrics.connectStart;
                    } else if (metrics.connectionAcquired > 0) {
                        metrics.connectDuration = metrics.connectFailed - metrics.connectionAcquired;
                    }
                }
                if (metrics.secureConnectEnd > 0 && metrics.secureConnectStart > 0) {
                    metrics.secureConnectDuration = metrics.secureConnectEnd - metrics.secureConnectStart;
                }
                if (metrics.responseHeadersStart > 0 && metrics.requestHeadersStart > 0) {
                    // Spans from starting to write the request headers to the first response
                    // header.
                    metrics.serverDuration = metrics.responseHeadersStart - metrics.requestHeadersStart;
                }

                if (metrics.responseBodyEnd > 0) {
                    metrics.totalDuration = metrics.responseBodyEnd - metrics.callStart;
                }
                if (metrics.responseHeadersStart > 0) {
                    metrics.firstByteDuration = metrics.responseHeadersStart - metrics.callStart;
                }
                if (metrics.requestHeadersStart > 0 && metrics.secureConnectEnd > 0) {
                    metrics.handshakeToRequestDuration = metrics.requestHeadersStart - metrics.secureConnectEnd;
                }
                if (metrics.responseBodyEnd > 0 && metrics.responseHeadersStart > 0) {
                    metrics.responseBodyDuration = metrics.responseBodyEnd - metrics.responseHeadersStart;
                }

                // Checked after the response-based value, so a recorded failure time wins for
                // totalDuration.
                if (metrics.callFailed > 0) {
                    metrics.totalDuration = metrics.callFailed - metrics.callStart;
                }


                // With callStart 100 and connectStart 140, connectStartOffset is 40.
                if (metrics.connectStart > 0) {
                    metrics.connectStartOffset = metrics.connectStart - metrics.callStart;
                }
                if (metrics.connectEnd > 0) {
                    metrics.connectEndOffset = metrics.connectEnd - metrics.callStart;
                }
                if (metrics.connectFailed > 0) {
                    metrics.connectFailedOffset = metrics.connectFailed - metrics.callStart;
                }
                if (metrics.dnsStart > 0) {
                    metrics.dnsStartOffset = metrics.dnsStart - metrics.callStart;
                }
                if (metrics.dnsEnd > 0) {
                    metrics.dnsEndOffset = metrics.dnsEnd - metrics.callStart;
                }
                if (metrics.requestHeadersStart > 0) {
                    metrics.requestHeadersStartOffset = metrics.requestHeadersStart - metrics.callStart;
                }
                if (metrics.responseHeadersStart > 0) {
                    metrics.responseHeadersStartOffset = metrics.responseHeadersStart - metrics.callStart;
                }
                if (metrics.responseBodyEnd > 0) {
                    metrics.responseBodyEndOffset = metrics.responseBodyEnd - metrics.callStart;
                }

                return metrics;
            }
        }
    }
}
