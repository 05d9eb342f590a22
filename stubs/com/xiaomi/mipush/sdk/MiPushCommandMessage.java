// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush, a remote push service not served by a registry): called members only.
package com.xiaomi.mipush.sdk;

import java.util.List;

/** Result of a command (register, set alias, ...) the app sent to the push service. */
public class MiPushCommandMessage {
    private final String command;
    private final List<String> commandArguments;
    private final long resultCode;

    public MiPushCommandMessage(String command, List<String> commandArguments, long resultCode) {
        this.command = command;
        this.commandArguments = commandArguments;
        this.resultCode = resultCode;
    }

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }
}
