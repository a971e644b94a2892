// Stands in for the LeanCloud realtime IM SDK (cn.leancloud): a message carrying a file. Sending "uploads"
// the local file by giving it a file:// url (there is no storage service here).
package cn.leancloud.im.v2.messages;

import cn.leancloud.im.v2.LCIMMessage;
import cn.leancloud.im.v2.LCIMTypedMessage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class LCIMFileMessage extends LCIMTypedMessage {
  private String text;
  private Map<String, Object> attrs;
  private String localFilePath;
  private String fileUrl;
  private Map<String, Object> fileMetaData = new HashMap<>();

  public LCIMFileMessage() { setMessageType(-6); }

  public LCIMFileMessage(String localPath) {
    this();
    localFilePath = localPath;
    if (localPath != null) {
      File f = new File(localPath);
      fileMetaData.put("size", f.length());
      String name = f.getName();
      int dot = name.lastIndexOf('.');
      if (dot >= 0) fileMetaData.put("format", name.substring(dot + 1));
    }
  }

  public LCIMFileMessage(File localFile) { this(localFile == null ? null : localFile.getPath()); }

  public String getText() { return text; }
  public void setText(String text) { this.text = text; }
  public Map<String, Object> getAttrs() { return attrs; }
  public void setAttrs(Map<String, Object> attrs) { this.attrs = attrs; }
  public String getLocalFilePath() { return localFilePath; }
  public String getFileUrl() { return fileUrl; }
  public Map<String, Object> getFileMetaData() { return fileMetaData; }

  public long getSize() {
    Object size = fileMetaData.get("size");
    return size instanceof Number ? ((Number) size).longValue() : 0L;
  }

  @Override
  protected void beforeSend() {
    // Unlike the real SDK, which uploads the local file and sends the storage url it gets back,
    // nothing leaves the device here: the url names a path on this device only, and a url already
    // set is kept.
    if (fileUrl == null && localFilePath != null) fileUrl = new File(localFilePath).getAbsoluteFile().toURI().toString();
  }

  @Override
  protected void copyInto(LCIMMessage m) {
    super.copyInto(m);
    LCIMFileMessage f = (LCIMFileMessage) m;
    f.text = text;
    f.attrs = attrs == null ? null : new HashMap<>(attrs);
    f.localFilePath = localFilePath;
    f.fileUrl = fileUrl;
    f.fileMetaData = new HashMap<>(fileMetaData);
  }
}
