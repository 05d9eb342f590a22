// Stand-in for the protobuf micro runtime (used by the Baidu SDK's entities, served by no registry):
// thrown for malformed input.
package com.google.protobuf.micro;

import java.io.IOException;

public class InvalidProtocolBufferMicroException extends IOException {

    public InvalidProtocolBufferMicroException(String message) {
        super(message);
    }
}
