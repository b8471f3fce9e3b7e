/*
 * Wraps an optional platform log session id; the no-argument form holds null and is allowed only
 * below SDK 31.
 */
package app.player;

import android.media.metrics.LogSessionId;

import app.util.Checks;
import app.util.Platform;

@Deprecated
public final class SessionIdHolder {
    public final SessionId sessionId;

    static {
        if (Platform.SDK_INT < 31) {
            new SessionIdHolder();
        } else {
            // Reading NONE initializes SessionId, whose static block touches
            // LogSessionId.LOG_SESSION_ID_NONE, a class available only from SDK 31.
            int none = SessionId.NONE;
        }
    }

    public SessionIdHolder() {
        this((SessionId) null);
        // checkState fails on SDK 31 or later, so there a LogSessionId must be supplied.
        Checks.checkState(Platform.SDK_INT < 31);
    }

    public SessionIdHolder(LogSessionId logSessionId) {
        this(new SessionId(logSessionId));
    }

    public SessionIdHolder(SessionId sessionId2) {
        this.sessionId = sessionId2;
    }

    public static final class SessionId {
        public static final int NONE;
        public final LogSessionId logSessionId;

        static {
            NONE = 0;
            LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
        }

        public SessionId(LogSessionId logSessionId2) {
            this.logSessionId = logSessionId2;
        }
    }
}
