/*
 * Wraps a non-blocking NIO socket channel and one selector behind SocketTransport, and turns
 * readiness events into SocketListener callbacks. connect creates the channel and selector that
 * every other method uses, so it must run first. It registers connect interest and runs one select
 * for up to selectTimeout. select drains the ready keys into dispatchKey, which either finishes
 * the connection or calls onReadable or onWritable. read and enableWrite switch the registered
 * interest, readBytes and writeBytes move the data, and close releases both resources.
 */
package app.im.async;

import h.f.e.api.SocketListener;
import h.f.e.api.SocketTransport;
import app.im.log.Logger2;
import app.im.core.util.CallSite;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.NotYetConnectedException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.channels.UnresolvedAddressException;
import java.util.Iterator;
import java.util.Set;

public class SocketConnectionImpl implements SocketTransport {
        public String host;
        public int port;
        /**
         * Replaced by each connect call and closed by close; null until connect has run.
         */
        public SocketChannel channel;
        public Selector selector;
        public SocketListener listener;
        /**
         * Milliseconds connect waits for the connection to complete; the select parameter of the
         * same name hides this field inside select.
         */
        public final long selectTimeout = 10000;
	    
        /**
         * Only stores the settings; no socket or selector is opened until connect.
         */
        public SocketConnectionImpl(String host, int port, SocketListener listener) {
            this.host = host;
            this.port = port;
            this.listener = listener;
            Logger2.getInstance().logInfo("SampleChat", "ConnectionIOImpl 初始化.") ;
        }
        
        /**完成链接
         */
        private void finishConnect() {
            try {
                // In non-blocking mode finishConnect returns false while the handshake is still in
                // progress, and that case is reported to the listener as an error, not retried.
                if(channel.finishConnect()) {
                  this.listener.onConnected();  
                } else {
                    listener.onError(1, -100, " socket connect error", null);
                }
            } catch (IOException e) {
                e.printStackTrace();
                listener.onError(1, -100, " socket connect error message = " + e.getMessage(),  CallSite.describe(e));
            }
        }
        
        /**
         *      唤醒selector
         */
        
        private synchronized void wakeupSelector() {
            try {
                // The selector exists only after connect, so calls made earlier do nothing.
                if(selector != null) {
                    selector.wakeup();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.getInstance().logInfo("SampleChat", "wakeup  exception = " + e.getMessage() +  CallSite.describe(e));
            }
        }
        
        @Override
        public boolean select(long selectTimeout) {
            if (!selector.isOpen()) {
                Logger2.getInstance().logInfo("selector", "select error selector is closed");
                return false;
            }
            try {
                if (this.selector.select( selectTimeout) > 0) {
                    Set<SelectionKey> keys = this.selector.selectedKeys();
                    if (keys == null || keys.isEmpty()) {
                        return true;
                    }
                    Iterator<SelectionKey> it = keys.iterator();
                    SelectionKey key;
                    while (it.hasNext()) {
                        key = it.next();
                        // The selector never clears its selected-key set itself, so each key is
                        // removed before dispatch, or it would be reported again on the next
                        // select.
                        it.remove();
                        dispatchKey(key);
                    }
                } 
            } catch (IOException e) {
                Logger2.getInstance().logInfo("SampleChat", "select error" + 
                " "
                + " select occur error message = "  
                        + e.getMessage() + CallSite.describe(e) );
                e.printStackTrace();
            } catch (ClosedSelectorException e) {
                e.printStackTrace();
                Logger2.getInstance().logInfo("SampleChat", 
                        "ClosedSelectorException error message = "  
                                + e.getMessage() + CallSite.describe( e) );
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.getInstance().logInfo("SampleChat", 
                        "Exception catch exception message = "  
                                + e.getMessage() +  CallSite.describe(e) );
                return false;
            }
            return true;
        }
        
        @Override
        public synchronized void enableWrite() {
            try {
                // Registering a channel that is already registered replaces its interest set, so
                // after this only OP_WRITE is watched until read registers OP_READ again.
                channel.register(selector, SelectionKey.OP_WRITE);
                wakeupSelector();
            } catch (ClosedChannelException e) {
                e.printStackTrace();
                Logger2.getInstance().logInfo("SampleChat", 
                        "ClosedChannelException error message = "  
                                + e.getMessage() + CallSite.describe(e) );
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.getInstance().logInfo("SampleChat", 
                        "ClosedChannelException message = "  
                                + e.getMessage() +  CallSite.describe( e) );
            }
            Logger2.getInstance().logInfo("selector", "register write selector end");
        }
        

        @Override
        public synchronized void close() {
            // The channel and selector are closed in separate try blocks, so a failure on one
            // still closes the other, and repeated calls skip whatever is already closed.
            if(channel != null && channel.isOpen()) {
                try {
                    channel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Logger2.getInstance().logInfo("SampleChat", "close  exception = " + e.getMessage() + CallSite.describe(e));
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger2.getInstance().logInfo("SampleChat", "close  exception2 = " + e.getMessage() + CallSite.describe(e));
                }
            }
            if(selector != null && selector.isOpen()) {
                try {
                    selector.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Logger2.getInstance().logInfo("SampleChat", "selector close  exception = " + e.getMessage() + CallSite.describe(e));
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger2.getInstance().logInfo("SampleChat", "selector close  exception2 = " + e.getMessage() + CallSite.describe(e));
                }
            }
        }

        @Override
        public synchronized int connect() {
            try {
                Logger2.getInstance().logInfo("SampleChat", "ConnectionIOImpl 开始连接 "+this.host+
                        ":"+this.port) ;
                this.channel = SocketChannel.open();
                this.channel.configureBlocking(false);
                this.selector = Selector.open();
                // A non-blocking connect may complete at once, as on a local address, in which
                // case 16 is returned without waiting on the selector.
                this.channel.connect(new InetSocketAddress(this.host, this.port));
                if(channel.isConnected()) {
                    return 16;
                }
                if (this.channel.isConnectionPending()) {
                    this.channel.register(this.selector, SelectionKey.OP_CONNECT);
                }
                //链接10秒超时
                select(selectTimeout);
                // Example: the server does not answer within 10000 ms, so select returns with no
                // keys, the channel is still unconnected and 17 is returned.
                if(!isConnected()) {
                    return 17;
                }
                return 16;
            } catch (IOException e) {
                listener.onError(1, -100, " connect occur error  message = "  
                        + e.getMessage(), CallSite.describe(e));
            } catch (UnresolvedAddressException e) {
                listener.onError(1, -100, " connect occur error  message = "  
                        + " UnresolvedAddressException  address is " + this.host +" : "+this.port, CallSite.describe(e));
            }
            return 18;
        }

        @Override
        public synchronized boolean isConnected() {
            try {
                boolean ret = false;
                if (channel != null && channel.isConnected()) {
                    ret = true;
                }
                Logger2.getInstance().logInfo("SampleChat", "isConnected = " + ret);
                return ret;
            } catch(Exception e) {
                Logger2.getInstance().logInfo("SampleChat", "isConnected catch exception message = "  
                        + e.getMessage() + CallSite.describe( e)); 
                return false;
            }
        }

        @Override
        public synchronized void read() {
            try {
                // Replaces any OP_WRITE interest set by enableWrite; unlike enableWrite, it does
                // not wake the selector.
                channel.register(this.selector, SelectionKey.OP_READ);
            } catch (ClosedChannelException e) {
                e.printStackTrace();
                Logger2.getInstance().logInfo("SampleChat", 
                        "ClosedChannelException error message = "  
                                + e.getMessage() + CallSite.describe(e) );
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.getInstance().logInfo("SampleChat", 
                        "ClosedChannelException  message = "  
                                + e.getMessage() + CallSite.describe( e) );
            }
            Logger2.getInstance().logInfo("SampleChat", "register read selector end");
        }

        /**
         * Only the first matching readiness is handled per key, in the order connect, read, write,
         * so a key that is both readable and writable gets only onReadable on that pass.
         */
        private void dispatchKey(SelectionKey key) {
            if(key.isConnectable()) {
                finishConnect();
            } else if(key.isReadable()) {
                listener.onReadable();
            } else if(key.isWritable()) {
                listener.onWritable();
            }
        }

        @Override
        public byte[] readBytes(int length) {
            try {
                int read = 0;
                // The buffer is sized exactly to length and the loop runs until it is full.
                // Example: for length 8, reads of 5 and then 3 bytes end the loop. A read of 0,
                // meaning no data yet, just repeats the loop.
                ByteBuffer buf = ByteBuffer.allocate(length); 
                while(read != length) {
                    int ret = channel.read(buf);
                    // End of stream is reported with code 2 and a null call site, and any bytes
                    // already read are discarded.
                    if(ret < 0) {
                        listener.onError(2, -100, "socket read -1 " +" arrived stream end ", null);
                        return null;
                    }
                    read += ret;
                }
                // The backing array is returned whole, and its length equals the requested length
                // because the loop filled the buffer.
                return buf.array();
            } catch (IOException e) {
                listener.onError(2, -100, "socket read error message = " 
                        + e.getMessage(), CallSite.describe(e));
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public int writeBytes(byte[] writeBuffer, int id) {
            // A null buffer returns 17 without touching the channel.
            if(writeBuffer == null) {
                return 17;
            }
            try {
                ByteBuffer writeBuf = ByteBuffer.allocate(writeBuffer.length);
                writeBuf.clear();
                writeBuf.put(writeBuffer);
                // Flip sets the position to 0 and the limit to the copied length, so write sends
                // exactly the caller's bytes.
                writeBuf.flip();
                // A non-blocking write may send only part of the buffer, so the loop repeats until
                // nothing remains.
                while(writeBuf.hasRemaining()) {
                    channel.write(writeBuf);
                }
                return 16;
            } catch (IOException e) {
            	listener.onError(2, -100, "socket writer error message = " + e.getMessage(), CallSite.describe(e));
            	e.printStackTrace();
			} catch (NotYetConnectedException e) {
				listener.onError(2, -100, "socket writer error message = " + e.getMessage(), CallSite.describe(e));
            	e.printStackTrace();
			}
            return 18;
        }

				@Override
				public synchronized void updateAddress(String ipAddress, int port) {
					this.host = ipAddress;
				    this.port = port;
				    Logger2.getInstance().logInfo("ConnectionIOImpl", "updateIpAndPort:" + ipAddress + ":" + port);
				}

				@Override
				public boolean isConnecting() {
					try {
						boolean ret = false;
						if (channel != null && channel.isConnectionPending() ) {
							ret = true;
		                }
						return ret;
					} catch(Exception e) {
						 Logger2.getInstance().logWithLocation("isConnectionPending", "isConnectionPending catch exception message = " + CallSite.describe( e));
						 return false;
					} 
				}

	
}
