// Stands in for the LeanCloud realtime IM SDK (cn.leancloud), a service that can't be had here: send options.
// A receipt makes the hub report delivery to the sender; a transient message is neither kept nor counted unread.
package cn.leancloud.im.v2;

public class LCIMMessageOption {
  private boolean receipt;
  private boolean transientMessage;
  private String pushData;

  public boolean isReceipt() { return receipt; }
  public void setReceipt(boolean receipt) { this.receipt = receipt; }
  public boolean isTransient() { return transientMessage; }
  public void setTransient(boolean value) { transientMessage = value; }
  public String getPushData() { return pushData; }
  public void setPushData(String pushData) { this.pushData = pushData; }
}
