// Stand-in for the app's Fragmentation build (me.yokeyword.fragmentation.scope), which no registry
// serves: a fragment class marked @SingleTask is reused by SupportActivity.startRootFragment, which
// pops back to it and hands it the new arguments through onNewBundle.
package me.yokeyword.fragmentation.scope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SingleTask {
}
