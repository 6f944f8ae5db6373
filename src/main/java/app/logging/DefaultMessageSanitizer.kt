package app.logging

import java.util.regex.Pattern

/**
 * Message sanitizer implementation.
 */
class DefaultMessageSanitizer : MessageSanitizer {

    companion object {

        /**
         * Masks the values of sensitive keys.
         */
        private const val DEFAULT_SANITIZER_PATTERN =
            "(pass|password|passphrase|psk|pw|pi|email|external_id|jwt|TASEREVIDENCECOM|AXONSESSION|csrfToken)([:=])[\\s]*[^\\s,]*"

        /**
         * Matches host names under the service domain.
         */
        private const val ECOM_DOMAIN_PATTERN = "([a-zA-Z0-9_\\-.]){1,64}\\.cloudhost\\.example"
    }

    /**
     * Domain a message must contain for a rule to apply; null applies the rule always.
     */
    private class Scope(val domain: String?)

    /**
     * Pattern with its replacement and scope.
     */
    private class SanitizeRule(
        val pattern: Pattern,
        val match: String,
        val scope: Scope
    )

    /**
     * Rules applied in order.
     */
    private var rules: List<SanitizeRule> = listOf(
        SanitizeRule(Pattern.compile(DEFAULT_SANITIZER_PATTERN), "$1$2***", Scope(null)),
        SanitizeRule(Pattern.compile(ECOM_DOMAIN_PATTERN), "***.cloudhost.example", Scope("cloudhost.example"))
    )

    /**
     * Rules run in list order, each on the previous rule's output.
     */
    override fun sanitize(message: String): String {
        var txtMessage = message
        // apply all needed domain rules
        for (rule in rules) {

            // A scoped rule runs only when the message contains its domain, ignoring case.
            rule.scope.domain?.let { domain ->
                // only when the message mentions the domain
                if (txtMessage.contains(domain, true)) {
                    // For example, "a.b.cloudhost.example" becomes "***.cloudhost.example".
                    txtMessage = rule.pattern.matcher(txtMessage).replaceAll(rule.match)
                }

            } ?: run {
                // by default, sanitize everything
                txtMessage = rule.pattern.matcher(txtMessage).replaceAll(rule.match)
            }

        }
        return txtMessage
    }
}
