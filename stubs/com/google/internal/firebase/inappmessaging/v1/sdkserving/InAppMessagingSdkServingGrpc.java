/* Stand-in for Firebase In-App Messaging's generated gRPC service class (no registry serves it): the cached
 * FetchEligibleCampaigns method descriptor, the blocking stub's channel and call options, and a marshaller for the
 * stand-in messages, which are plain classes and not protobuf-lite messages (in place of ProtoLiteUtils.marshaller):
 * like it over an in-process channel, the stream carries the message object itself. */
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class InAppMessagingSdkServingGrpc {
  /** Built on first use by the fetch (double-checked under this class's lock). */
  public static volatile MethodDescriptor<FetchEligibleCampaignsRequest, FetchEligibleCampaignsResponse>
      getFetchEligibleCampaignsMethod;

  private InAppMessagingSdkServingGrpc() {}

  public static <T> MethodDescriptor.Marshaller<T> marshaller(T defaultInstance) {
    return new MethodDescriptor.Marshaller<T>() {
      @Override
      public InputStream stream(T value) {
        return new MessageStream(value);
      }

      @Override
      @SuppressWarnings("unchecked")
      public T parse(InputStream stream) {
        return stream instanceof MessageStream ? (T) ((MessageStream) stream).message : defaultInstance;
      }
    };
  }

  private static final class MessageStream extends ByteArrayInputStream {
    final Object message;

    MessageStream(Object message) {
      super(new byte[0]);
      this.message = message;
    }
  }

  public static final class InAppMessagingSdkServingBlockingStub {
    private final Channel channel;
    private final CallOptions callOptions;

    public InAppMessagingSdkServingBlockingStub(Channel channel, CallOptions callOptions) {
      this.channel = channel;
      this.callOptions = callOptions;
    }

    public Channel getChannel() {
      return channel;
    }

    public CallOptions getCallOptions() {
      return callOptions;
    }
  }
}
