/*
 * Sets is_read to 1 on each record whose cid is at most readCid. It returns true if any record
 * matched, even one that was already read, and records must be non-null.
 */
package app.storage;

import com.zentavio.mobile.domain.MessageContent;

import java.util.List;

/**
 * 标记消息读取情况
 */
public class MessageReadMarker {

    public static boolean markReadUpTo(List<MessageContent> records, int readCid) {
        boolean changed = false;
        for (int index = records.size() - 1; index > -1; index--) {
            if (records.get(index).getCid() <= readCid) {
                records.get(index).setIs_read(1);
                changed = true;
            }
        }
        return changed;
    }
}
