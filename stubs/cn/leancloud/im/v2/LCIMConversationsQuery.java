// Stands in for the LeanCloud realtime IM SDK (cn.leancloud), a service that can't be had here: a query over
// the in-process hub's conversations. Keys: "m" members, "c" creator, "name", "tr", "unique", "objectId",
// "createdAt", "updatedAt", "lm" (last message time), "attr.x" or "x" for attribute x. With no condition on the
// members, it finds the client's own conversations, as the service does.
package cn.leancloud.im.v2;

import cn.leancloud.im.v2.callback.LCIMConversationQueryCallback;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * Keeps each where-condition as a predicate over LCIMHub's in-memory records, and findInBackground
 * hands their conjunction, with the order, skip and limit, to LCIMHub.queryConversations. The
 * SDK's query instead sends these conditions to the cloud service, which matches them there.
 */
public class LCIMConversationsQuery {
  private final LCIMClient client;
  private final List<Predicate<LCIMHub.Record>> conditions = new ArrayList<>();
  private Comparator<LCIMHub.Record> order;
  private int limit = 10;
  private int skip;
  private boolean withLastMessagesRefreshed;
  private boolean membersAsked;

  LCIMConversationsQuery(LCIMClient client) { this.client = client; }

  private static Object field(LCIMHub.Record r, String key) {
    switch (key) {
      case "m": return r.getMembers();
      case "c": return r.getCreator();
      case "name": return r.getName();
      case "tr": return r.isTransient();
      case "unique": return r.isUnique();
      case "objectId": return r.getId();
      case "createdAt": return r.getCreatedAt();
      case "updatedAt": return r.getUpdatedAt();
      case "lm": {
        LCIMMessage last = r.getLastMessage();
        return last == null ? null : new Date(last.getTimestamp());
      }
      default: return r.getAttributes().get(key.startsWith("attr.") ? key.substring(5) : key);
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static int compare(Object a, Object b) {
    if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
    if (a instanceof Date && b instanceof Number) return Long.compare(((Date) a).getTime(), ((Number) b).longValue());
    if (a instanceof Comparable && a.getClass().isInstance(b)) return ((Comparable) a).compareTo(b);
    throw new ClassCastException("cannot compare " + a + " with " + b);
  }

  private LCIMConversationsQuery where(String key, Predicate<Object> test) {
    membersAsked |= key.equals("m");
    conditions.add(r -> test.test(field(r, key)));
    return this;
  }

  private LCIMConversationsQuery compared(String key, Object value, Predicate<Integer> sign) {
    return where(key, v -> {
      try {
        return v != null && value != null && sign.test(compare(v, value));
      } catch (ClassCastException e) {
        return false;
      }
    });
  }

  /** An array field matches when it holds the value. */
  public LCIMConversationsQuery whereEqualTo(String key, Object value) {
    return where(key, v -> v instanceof Collection ? ((Collection<?>) v).contains(value) : java.util.Objects.equals(v, value));
  }

  public LCIMConversationsQuery whereNotEqualTo(String key, Object value) {
    return where(key, v -> v instanceof Collection ? !((Collection<?>) v).contains(value) : !java.util.Objects.equals(v, value));
  }

  /** An array field matches when any of its elements is among the values. */
  public LCIMConversationsQuery whereContainedIn(String key, Collection<?> values) {
    return where(key, v -> v instanceof Collection
        ? ((Collection<?>) v).stream().anyMatch(values::contains) : values.contains(v));
  }

  public LCIMConversationsQuery whereContainsAll(String key, Collection<?> values) {
    return where(key, v -> v instanceof Collection && ((Collection<?>) v).containsAll(values));
  }

  public LCIMConversationsQuery whereGreaterThan(String key, Object value) { return compared(key, value, s -> s > 0); }

  public LCIMConversationsQuery whereGreaterThanOrEqualsTo(String key, Object value) { return compared(key, value, s -> s >= 0); }

  public LCIMConversationsQuery whereLessThan(String key, Object value) { return compared(key, value, s -> s < 0); }

  public LCIMConversationsQuery whereLessThanOrEqualsTo(String key, Object value) { return compared(key, value, s -> s <= 0); }

  public LCIMConversationsQuery whereExists(String key) { return where(key, v -> v != null); }

  public LCIMConversationsQuery whereDoesNotExist(String key) { return where(key, v -> v == null); }

  /** Conversations holding all these members (and, if includeSelf, this client). */
  public LCIMConversationsQuery withMembers(List<String> members, boolean includeSelf) {
    List<String> all = new ArrayList<>(members);
    if (includeSelf) all.add(client.getClientId());
    return whereContainsAll("m", all);
  }

  public LCIMConversationsQuery withMembers(List<String> members) { return withMembers(members, false); }

  public LCIMConversationsQuery containsMembers(List<String> members) { return whereContainsAll("m", members); }

  private LCIMConversationsQuery orderBy(String key, boolean descending) {
    Comparator<LCIMHub.Record> c = (x, y) -> {
      Object a = field(x, key), b = field(y, key);
      if (a == null || b == null) return a == b ? 0 : (a == null ? 1 : -1);
      return descending ? compare(b, a) : compare(a, b);
    };
    order = order == null ? c : order.thenComparing(c);
    return this;
  }

  public LCIMConversationsQuery orderByAscending(String key) { order = null; return orderBy(key, false); }

  public LCIMConversationsQuery orderByDescending(String key) { order = null; return orderBy(key, true); }

  public LCIMConversationsQuery addAscendingOrder(String key) { return orderBy(key, false); }

  public LCIMConversationsQuery addDescendingOrder(String key) { return orderBy(key, true); }

  public LCIMConversationsQuery limit(int limit) { this.limit = limit; return this; }

  public void setLimit(int limit) { this.limit = limit; }

  public LCIMConversationsQuery skip(int skip) { this.skip = skip; return this; }

  public void setSkip(int skip) { this.skip = skip; }

  /** The hub's conversations always carry their last message; the flag is only kept. */
  public void setWithLastMessagesRefreshed(boolean value) { withLastMessagesRefreshed = value; }

  public boolean isWithLastMessagesRefreshed() { return withLastMessagesRefreshed; }

  public void findInBackground(LCIMConversationQueryCallback callback) {
    List<Predicate<LCIMHub.Record>> all = new ArrayList<>(conditions);
    if (!membersAsked) all.add(r -> r.getMembers().contains(client.getClientId()));
    LCIMHub.queryConversations(client, r -> {
      for (Predicate<LCIMHub.Record> p : all) if (!p.test(r)) return false;
      return true;
    }, order, skip, limit, callback);
  }
}
