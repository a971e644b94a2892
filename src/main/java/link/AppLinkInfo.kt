/*
 * Labels a link "Applink" or "Unclassified", for example "Applink(home)" when a name is present.
 */
package link

class AppLinkInfo(val linkName: String?, val isAppLink: Boolean) {
    override fun toString(): String = (if (isAppLink) "Applink" else "Unclassified") +
            (linkName?.let { "($linkName)" } ?: "")
}
