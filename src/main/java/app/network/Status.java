package app.network;

/** Enum to store NetworkState status */
public enum Status {
    /**
     * These are the only three statuses a NetworkState can hold.
     */
    RUNNING, SUCCESS, FAILED
}
