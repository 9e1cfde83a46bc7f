/*
 * Builds and splits addresses of the form local@domain/resource. The split helpers look at the
 * first '@' and the first '/'. A '/' before the '@' starts the resource, so that '@' belongs to
 * the resource. A null address gives null, and a missing local or resource part gives an empty
 * string.
 */
package app.address;

import org.jxmpp.util.cache.LruCache;

public abstract class AddressUtils {
    private static final LruCache stringCache = new LruCache(100);
    private static final LruCache addressCache = new LruCache(100);

    public static String formatAddressFromText(CharSequence localpart, CharSequence domainpart) {
        // A null localpart passes through, but domainpart is dereferenced here, so a null domain
        // throws NullPointerException before formatFullAddress can reject it.
        return formatAddressWithoutResource(localpart != null ? localpart.toString() : null, domainpart.toString());
    }

    public static String formatAddressWithoutResource(String localpart, String domainpart) {
        return formatFullAddress(localpart, domainpart, null);
    }

    // Builds "local@domain/resource", leaving out empty local and resource parts
    public static String formatFullAddress(String local, String domain, String resource) {
        if (domain == null) {
            throw new IllegalArgumentException("domainpart must not be null");
        }

        int local_length = 0;
        if (local != null) {
            local_length = local.length();
        }

        int domain_length = domain.length();

        int resource_length = 0;
        if (resource != null) {
            resource_length = resource.length();
        }

        StringBuilder sb = new StringBuilder(local_length + domain_length + resource_length + 2);
        // An empty local part is treated like null, so ("", "d", null) yields just "d".
        if (local_length > 0) {
            sb.append(local);
            sb.append('@');
        }

        sb.append(domain);
        if (resource_length > 0) {
            sb.append('/');
            sb.append(resource);
        }

        return sb.toString();
    }

    public static String joinWithTab(String s1, String s2) {
        return s1 + "\t" + s2;
    }

    public static String getDomainPart(String address) {
        if (address == null) {
            return null;
        }

        int at = address.indexOf('@');
        int resource_separator = address.indexOf('/');

        // For "a@d/r", at=1 and separator=3, giving "d"; for "d/x@y" the '/' comes first, so the
        // domain is "d".
        if (resource_separator > 0) {
            if (resource_separator > at) {
                return address.substring(at + 1, resource_separator);
            }

            return address.substring(0, resource_separator);
        }

        // With no '@', at is -1 and at+1 is 0, so the whole address is the domain.
        return address.substring(at + 1);
    }

    public static String getLocalPart(String address) {
        if (address == null) {
            return null;
        }

        int at = address.indexOf('@');
        if (at <= 0) {
            return "";
        }

        int resource_separator = address.indexOf('/');
        // A '/' before the '@' puts that '@' inside the resource, so there is no local part.
        if (resource_separator >= 0 && resource_separator < at) {
            return "";
        }

        return address.substring(0, at);
    }

    public static String getResourcePart(String address) {
        if (address == null) {
            return null;
        }

        int resource_separator = address.indexOf('/');
        int resource_start = resource_separator + 1;

        if (resource_start > address.length() || resource_separator < 0) {
            return "";
        }

        // Everything after the first '/' is returned, including any further '/' or '@'.
        return address.substring(resource_start);
    }
}
