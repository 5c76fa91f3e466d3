/*
 * Value object for the state of a network request: a Status plus an optional message, compared by
 * both. SUCCESS, RUNNING and FAILED are shared instances with no message, while failure builds a
 * new FAILED state that carries the given text.
 */
package app.network;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** Describes the state of a network request with its status and an optional message */
public final class NetworkState {
    public static final Companion Companion = new Companion(null);
    public static final NetworkState SUCCESS = new NetworkState(Status.SUCCESS, null, 2);
    public static final NetworkState RUNNING = new NetworkState(Status.RUNNING, null, 2);
    public static final NetworkState FAILED = new NetworkState(Status.FAILED, null, 2);
    /** FAILED and SUCCESS under the names the profile screen uses. */
    public static final NetworkState ERROR = FAILED;
    public static final NetworkState LOADED = SUCCESS;
    public final Status status;
    public final String msg;

    /**
     * Stores status with a null msg whatever msg is passed; the shared constants are built through
     * it.
     */
    public NetworkState(Status status, String msg, int mask) {
        int defaultMask = mask & 2;
        this.status = status;
        this.msg = null;
    }

    /**
     * Keeps msg as given; failure reaches this constructor by passing a null marker.
     */
    public NetworkState(Status status, String msg, DefaultConstructorMarker marker) {
        this.status = status;
        this.msg = msg;
    }

    @Override
    public boolean equals(Object o) {
        // Two states are equal when status and msg both match, so failure(null) equals FAILED,
        // while failure("timeout") does not.
        if (this != o) {
            if (o instanceof NetworkState) {
                NetworkState other = (NetworkState) o;
                if (Intrinsics.areEqual(status, other.status) && Intrinsics.areEqual(msg, other.msg)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Status status = this.status;
        // Combines the fields as 31 * statusHash + msgHash, with a null field counting as 0, so
        // equal states always get equal hashes.
        int result = (status != null ? status.hashCode() : 0) * 31;
        String msg = this.msg;
        return result + (msg != null ? msg.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NetworkState(status=" + status + ", msg=" + msg + ")";
    }

    /** Static form of Companion.failure, as Kotlin callers write it: NetworkState.failure(msg). */
    public static NetworkState failure(String msg) {
        return Companion.failure(msg);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        public final NetworkState failure(String msg) {
            return new NetworkState(Status.FAILED, msg, null);
        }
    }
}
