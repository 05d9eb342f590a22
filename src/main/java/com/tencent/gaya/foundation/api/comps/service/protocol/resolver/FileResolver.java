/*
 * Turns a network response into a file on disk. performArgs reads the target directory from the
 * call's arguments at the single index it is given, and performResult wraps the response in a
 * FileNetResponse whose constructor writes the body to a temporary file and renames it to the
 * final name. mFileDir is shared state, so performArgs must run first; otherwise the directory is
 * null and java.io.File resolves the name against the working directory. The wrapper forwards each
 * NetResponse query to the original response, except that available also requires the output file
 * to exist.
 */
package com.tencent.gaya.foundation.api.comps.service.protocol.resolver;

import com.tencent.gaya.foundation.api.comps.service.net.NetHeader;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.framework.tools.FileUtil;

import java.io.File;

public class FileResolver extends EmptyResolver {
    /**
     * Null until performArgs finds a String at the requested index; a later call with a non-String
     * there keeps the earlier directory.
     */
    public String mFileDir;
    public String mFileName;
    
    public FileResolver(String fileName) {
        mFileName = fileName;
    }
    
    @Override
    public Object[] performArgs(int[] requireArgsIndex, Object[] args) {
        // Only a single requested index is honoured; with none or several the directory is left as
        // it was.
        if (requireArgsIndex != null && requireArgsIndex.length == 1) {
            if (args != null && args.length > 0) {
                //指定位置的String参数为存放文件的目录地址
                Object varObj = args[requireArgsIndex[0]];
                if (varObj instanceof String) {
                    mFileDir = String.valueOf(varObj);
                }
            }
        }
        // Whatever the parent resolver returns for the arguments is passed back unchanged.
        return super.performArgs(requireArgsIndex, args);
    }
    
    @Override
    public FileNetResponse performResult(NetResponse response, SDKLog logger) {
        // A new wrapper is built for each response, using the directory from the most recent
        // performArgs; the file write happens inside its constructor.
        return new FileNetResponse(response, mFileDir, mFileName);
    }
    
    public static class FileNetResponse implements NetResponse {
        public File outFile;
        public NetResponse mResponse;
        
        public FileNetResponse(NetResponse response, String fileDir, String fileName) {
            mResponse = response;
            // For an unavailable response nothing is written and outFile stays null, so
            // available() returns false.
            if (response.available()) {//写入文件
                outFile = new File(fileDir, fileName);
                // Writing to "<name>.tmp" first, e.g. "map.dat.tmp" for "map.dat", keeps a partly
                // written body from appearing under the final name.
                File temp = new File(fileDir, fileName + ".tmp");
                // Clears a temp file left over from an earlier attempt before creating a fresh
                // one.
                FileUtil.delete(temp);
                // Any failing step stops the chain; outFile is still set, so available() then
                // depends only on whether a file already exists under the final name.
                if (FileUtil.createFile(temp)) {
                    if (FileUtil.write(temp, response.getDataBody().rawData())) {
                        if (FileUtil.rename(temp, outFile)) {
                            FileUtil.delete(temp);
                        }
                    }
                }
            }
        }
        
        @Override
        public Builder getBuilder() {
            return mResponse.getBuilder();
        }
        
        @Override
        public NetHeader getHeader() {
            return mResponse.getHeader();
        }
        
        @Override
        public int getStatusCode() {
            return mResponse.getStatusCode();
        }
        
        @Override
        public int getNetworkStatus() {
            return mResponse.getNetworkStatus();
        }
        
        @Override
        public DataBody getDataBody() {
            return mResponse.getDataBody();
        }
        
        @Override
        public int getErrorCode() {
            return mResponse.getErrorCode();
        }
        
        @Override
        public boolean available() {
            // True only when the wrapped response is available and the output file exists on disk.
            return mResponse.available() && outFile != null && outFile.exists();
        }
        
        @Override
        public NetRequest getRequest() {
            return mResponse.getRequest();
        }
        
        public File getOutFile() {
            return outFile;
        }
    }
}
