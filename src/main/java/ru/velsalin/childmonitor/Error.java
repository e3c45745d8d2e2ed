/*
 * Defines a closed family of exceptions for request failure kinds, such as redirect,
 * authorisation, HTTP status groups, needed confirmation and an empty server response. A static
 * getMessage turns any Throwable into text for the user. getMessage checks types in a fixed order.
 * Most kinds keep their own message and fall back to a string resource when it is empty. Malformed
 * or unexpected data is also reported to ACRA, and UpgradeRequired with a message also shows a
 * dialog that offers to open that message as a link. A Throwable matched by no branch keeps its
 * own message, which may be null.
 */
package ru.velsalin.childmonitor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.stream.MalformedJsonException;

import java.io.InterruptedIOException;
import java.io.Serializable;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.List;

import org.acra.ACRA;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.adapter.rxjava.HttpException;

import ru.velsalin.childmonitor.presenter.vo.Input;

public abstract class Error extends Exception implements Serializable {
    /**
     * Both constructors are private, so only the nested classes below can extend Error.
     */
    private Error() {
    }

    private Error(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Получение сообщения для обработанной ошибки
     *
     * @param context контекст приложения
     * @param error   обработанная ошибка
     * @return сообщение для обработанной ошибки
     */
    @SuppressWarnings("ConstantConditions")
    public static String getMessage(@NotNull Context context, @NotNull Throwable error) {
        String message;

        // Default is the throwable's own message; each branch below may replace it.
        message = error.getMessage();
        if (error instanceof NoMoreItems) {
            NoMoreItems exception = ((NoMoreItems) error);
            message = TextUtils.isEmpty(exception.getMessage()) ? context.getString(R.string.error_empty) : exception.getMessage();
        } else if (error instanceof Redirect) {
            // The redirect's own message is always ignored.
            message = context.getString(R.string.error_redirect);
        } else if (error instanceof AuthError) {
            if (TextUtils.isEmpty(message)) {
                message = context.getString(R.string.error_auth);
            }
        } else if (error instanceof Forbidden) {
            if (TextUtils.isEmpty(message)) {
                message = context.getString(R.string.error_forbidden);
            }
        } else if (error instanceof NotFound) {
            if (TextUtils.isEmpty(message)) {
                message = context.getString(R.string.error_not_found);
            }
        } else if (error instanceof HttpConflict) {
            if (TextUtils.isEmpty(message)) {
                message = context.getString(R.string.error_http_conflict);
            }
        } else if (error instanceof UpgradeRequired) {
            // An empty message, or exactly the text \"uid\" is not specified with its literal
            // backslashes and quotes, gets only the generic string; any other message is treated
            // as a link.
            if (TextUtils.isEmpty(message) || "\\\"uid\\\" is not specified".equals(message)) {
                message = context.getString(R.string.error_upgrade_required);
            } else {
                // The message is parsed as a URI to open with ACTION_VIEW; the returned text is
                // still the generic upgrade string.
                final Uri uri = Uri.parse(message);
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                message = context.getString(R.string.error_upgrade_required);
                // The dialog is shown as a side effect of building the message, so context must be
                // one a dialog can be shown from.
                new AlertDialog.Builder(context)
                        .setTitle(R.string.error_upgrade_required)
                        .setPositiveButton(R.string.dialog_upgrade, (dialog, which) -> {
                            try {
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException ignored) {
                                // No installed app opens this message as a link; the dialog closes.
                            }
                        })
                        .setNegativeButton(R.string.dialog_cancel, null)
                        .show();

            }
        } else if (error instanceof TooManyRequests) {
            if (TextUtils.isEmpty(message)) {
                message = context.getString(R.string.error_too_many_requests);
            }


        } else if (error instanceof ServerError) {
            // Besides an empty message, the exact text HTTP 500 Internal Server Error is also
            // replaced with the localised server string.
            if (TextUtils.isEmpty(message) || message.equals("HTTP 500 Internal Server Error")) {
                message = context.getString(R.string.error_server);
            }
        } else if (error instanceof PermissionDenied) {
            if (TextUtils.isEmpty(message)) {
                message = context.getString(R.string.error_permission_denied);
            }
        } else if (error instanceof ClientError) {
            // The client error's own message is always ignored.
            message = context.getString(R.string.error_client);
        } else if (error instanceof UnknownStatus) {
            if (TextUtils.isEmpty(message)) {
                message = context.getString(R.string.error_unknown_status);
            }
        } else if (error instanceof HttpException) {
            // A Retrofit HttpException maps to the generic server string whatever its status code.
            message = context.getString(R.string.error_server);
        } else if (isLoadError(error)) {
            // Timeouts and other interrupted I/O, socket failures and unresolved hosts all map to
            // the network string.
            message = context.getString(R.string.error_network);
        } else if (error instanceof MalformedJsonException || error instanceof NullResponse) {
            message = context.getString(R.string.error_malformed_json);
            // Reporting happens only after ACRA.init has succeeded in App; the second argument
            // false asks ACRA not to end the application.
            if (ACRA.isInitialised()) {
                ACRA.getErrorReporter().handleException(error, false);
            }
        } else if (error instanceof NullPointerException || error instanceof IndexOutOfBoundsException) {
            // NullPointerException and IndexOutOfBoundsException are treated as failures in
            // handling received data.
            message = context.getString(R.string.error_handling_data);
            if (ACRA.isInitialised()) {
                ACRA.getErrorReporter().handleException(error, false);
            }
        }

        // Logged for every input, including types no branch matches.
        Log.i("Type", error.getClass().getSimpleName());
        return message;
    }

    public static boolean isLoadError(Throwable error) {
        // SocketTimeoutException is a subclass of InterruptedIOException and ConnectException is a
        // subclass of SocketException, so both count as load errors.
        return error instanceof InterruptedIOException || error instanceof SocketException || error instanceof UnknownHostException;
    }

    /**
     * Перенаправление
     */
    public static class Redirect extends Error {
        public Redirect(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * No branch in getMessage matches this type, so its own message is returned unchanged.
     */
    public static class ResetContent extends Error {
        public ResetContent(String detailMessage) {
            super(detailMessage);
        }
    }

    public static class NoMoreItems extends Error {
        public NoMoreItems(String detailMessage) {
            super(detailMessage);
        }

        /**
         * The message stays null, so getMessage returns the error_empty string.
         */
        public NoMoreItems() {
            super();
        }
    }

    /**
     * Нужна авторизация
     */
    public static class AuthNeed extends Error {
        public AuthNeed(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * Ошибка авторизации
     */
    public static class AuthError extends Error {
        public AuthError(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * Отказано в доступе
     */
    public static class Forbidden extends Error {
        public Forbidden(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * 404 обширное
     */
    public static class NotFound extends Error {
        public NotFound(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * Конфликт
     */
    public static class HttpConflict extends Error {
        public HttpConflict(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * Нужно подтверждение
     */
    public static class NeedConfirm extends Error {
        /**
         * Null until setInputList is called; getMessage does not read it.
         */
        @Nullable
        private List<Input> inputList;

        public NeedConfirm(String detailMessage) {
            super(detailMessage);
        }

        @Nullable
        public List<Input> getInputList() {
            return inputList;
        }

        public void setInputList(@Nullable List<Input> inputList) {
            this.inputList = inputList;
        }
    }

    /**
     * Слишком много запросов
     */
    public static class TooManyRequests extends Error {
        /**
         * The message stays null, so getMessage returns the error_too_many_requests string.
         */
        public TooManyRequests() {
        }

        public TooManyRequests(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * Нужно обновление приложения
     */
    public static class UpgradeRequired extends Error {
        public UpgradeRequired(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * Ошибка
     */
    public static class ServerError extends Error {
        public ServerError(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * Нет прав
     */
    public static class PermissionDenied extends Error {
        /**
         * The message stays null, so getMessage returns the error_permission_denied string.
         */
        public PermissionDenied() {
        }

        public PermissionDenied(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * Клиентская ошибка
     */
    public static class ClientError extends Error {
        public ClientError(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * Неизвестный статус запроса
     */
    public static class UnknownStatus extends Error {
        public UnknownStatus(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * Ошибка при обработке данных
     */
    public static class HandlingData extends Error {
        /**
         * No branch in getMessage matches this type and its message is null, so getMessage returns
         * null for it.
         */
        public HandlingData() {
            super();
        }
    }

    /**
     * Ответ сервера пуст
     */
    public static class NullResponse extends Error {
        /**
         * getMessage maps this to the malformed JSON string and reports it to ACRA, as it does for
         * MalformedJsonException.
         */
        public NullResponse() {
            super();
        }
    }
}
