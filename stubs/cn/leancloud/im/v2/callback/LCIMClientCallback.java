// Stands in for the LeanCloud realtime IM SDK (cn.leancloud), a service that can't be had here: a callback of the IM calls.
package cn.leancloud.im.v2.callback;

import cn.leancloud.LCException;
import cn.leancloud.callback.LCCallback;
import cn.leancloud.im.v2.*;
import java.util.List;

public abstract class LCIMClientCallback extends LCCallback<LCIMClient> {
  public abstract void done(LCIMClient client, LCIMException e);

  @Override
  protected final void internalDone0(LCIMClient t, LCException e) { done(t, LCIMException.wrapperException(e)); }
}
