package com.assaabloy.mobilekeys.api.filelogger;

import org.slf4j.Logger;

/** The logger the SDK's classes get from its logger factory (looked up by a hidden name). */
public interface Log4KeysLogger extends Logger {
}
