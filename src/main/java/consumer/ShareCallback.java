package consumer;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Takes the share info that a share request answered with (RoomWorkFuncFt.fetchShareInfo).
 */
public interface ShareCallback<T> extends Consumer<T> {
}
