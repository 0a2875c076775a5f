// Stand-in for Qiniu PLDroidPlayer's PLOnErrorListener (-2 open failed, -3 I/O error).
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
