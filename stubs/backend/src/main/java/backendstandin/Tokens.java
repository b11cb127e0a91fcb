// Stand-in for the app's backend server (not part of the app): runs in-process in tests or standalone on loopback.
package backendstandin;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The OAuth2 tokens it has issued. An access token lives
 * accessLifetimeMillis (settable, so a test can let it expire), a refresh token
 * refreshLifetimeMillis. A refresh gives a new access token and keeps the refresh token.
 */
public final class Tokens {

    /** One sign-in of one user: its current access token and its refresh token. */
    public static final class Grant {
        public final long userId;
        public final String refreshToken;
        final long refreshExpiresAt;
        volatile String accessToken;
        volatile long accessExpiresAt;

        Grant(long userId, String refreshToken, long refreshExpiresAt) {
            this.userId = userId;
            this.refreshToken = refreshToken;
            this.refreshExpiresAt = refreshExpiresAt;
        }

        public String accessToken() {
            return accessToken;
        }

        /** Whole seconds left, as expires_in. */
        public long expiresInSeconds() {
            return Math.max(0, (accessExpiresAt - System.currentTimeMillis() + 999) / 1000);
        }
    }

    private final Map<String, Grant> byAccess = new ConcurrentHashMap<>();
    private final Map<String, Grant> byRefresh = new ConcurrentHashMap<>();

    volatile long accessLifetimeMillis = 30 * 60 * 1000L;
    volatile long refreshLifetimeMillis = 30L * 24 * 60 * 60 * 1000L;

    public Grant issue(long userId) {
        Grant grant = new Grant(userId, UUID.randomUUID().toString(), System.currentTimeMillis() + refreshLifetimeMillis);
        byRefresh.put(grant.refreshToken, grant);
        newAccessToken(grant);
        return grant;
    }

    /** A new access token for the refresh token's grant, or null when it is unknown or expired. */
    public synchronized Grant refresh(String refreshToken) {
        Grant grant = refreshToken == null ? null : byRefresh.get(refreshToken);
        if (grant == null || grant.refreshExpiresAt < System.currentTimeMillis()) {
            return null;
        }
        byAccess.remove(grant.accessToken);
        newAccessToken(grant);
        return grant;
    }

    /** The grant of a known access token, expired or not (null when unknown). */
    public Grant find(String accessToken) {
        return accessToken == null ? null : byAccess.get(accessToken);
    }

    public boolean isExpired(Grant grant) {
        return grant.accessExpiresAt < System.currentTimeMillis();
    }

    /** Ends the sign-in the access token belongs to, refresh token included. */
    public void revoke(String accessToken) {
        Grant grant = find(accessToken);
        if (grant != null) {
            byAccess.remove(grant.accessToken);
            byRefresh.remove(grant.refreshToken);
        }
    }

    public void revokeUser(long userId) {
        byRefresh.values().removeIf(g -> g.userId == userId);
        byAccess.values().removeIf(g -> g.userId == userId);
    }

    private void newAccessToken(Grant grant) {
        grant.accessToken = UUID.randomUUID().toString();
        grant.accessExpiresAt = System.currentTimeMillis() + accessLifetimeMillis;
        byAccess.put(grant.accessToken, grant);
    }
}
