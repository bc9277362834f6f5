// Stand-in for the unserved FileConverter library's progress callback.
package com.cm.retrofit2.converter.file.body;

public interface ProgressResponseListener {
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
