// Stands in for the LeanCloud realtime IM SDK (cn.leancloud): an image message; width and height are read
// from the local file's bounds.
package cn.leancloud.im.v2.messages;

import android.graphics.BitmapFactory;
import java.io.File;

public class LCIMImageMessage extends LCIMFileMessage {
  public LCIMImageMessage() { setMessageType(-2); }

  public LCIMImageMessage(String localPath) {
    super(localPath);
    setMessageType(-2);
    try {
      BitmapFactory.Options o = new BitmapFactory.Options();
      o.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(localPath, o);
      if (o.outWidth > 0 && o.outHeight > 0) {
        getFileMetaData().put("width", o.outWidth);
        getFileMetaData().put("height", o.outHeight);
      }
    } catch (RuntimeException ignored) {
    }
  }

  public LCIMImageMessage(File localFile) { this(localFile == null ? null : localFile.getPath()); }

  public int getWidth() { return intMeta("width"); }
  public int getHeight() { return intMeta("height"); }

  private int intMeta(String key) {
    Object v = getFileMetaData().get(key);
    return v instanceof Number ? ((Number) v).intValue() : 0;
  }
}
