// Stands in for the LeanCloud realtime IM SDK (cn.leancloud): an audio message; its duration (seconds) is
// read from the local file where the platform can tell it.
package cn.leancloud.im.v2.messages;

import android.media.MediaMetadataRetriever;
import java.io.File;

public class LCIMAudioMessage extends LCIMFileMessage {
  public LCIMAudioMessage() { setMessageType(-3); }

  public LCIMAudioMessage(String localPath) {
    super(localPath);
    setMessageType(-3);
    MediaMetadataRetriever r = new MediaMetadataRetriever();
    try {
      r.setDataSource(localPath);
      String ms = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
      if (ms != null) getFileMetaData().put("duration", Long.parseLong(ms) / 1000.0);
    } catch (RuntimeException ignored) {
    } finally {
      try { r.release(); } catch (Exception ignored) { }
    }
  }

  public LCIMAudioMessage(File localFile) { this(localFile == null ? null : localFile.getPath()); }

  public double getDuration() {
    Object v = getFileMetaData().get("duration");
    return v instanceof Number ? ((Number) v).doubleValue() : 0.0;
  }
}
