// Stand-in for Play services' Task: completed once by its producer; listeners are posted to the main looper in the order added.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.setResult(result);
        return task;
    }

    public static <T> Task<T> forException(Exception exception) {
        Task<T> task = new Task<>();
        task.setException(exception);
        return task;
    }

    public void setResult(T value) {
        finish(value, null);
    }

    public void setException(Exception error) {
        finish(null, error);
    }

    private synchronized void finish(T value, Exception error) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        result = value;
        exception = error;
        for (Runnable listener : pending) {
            main.post(listener);
        }
        pending.clear();
    }

    private synchronized Task<T> add(Runnable listener) {
        if (complete) {
            main.post(listener);
        } else {
            pending.add(listener);
        }
        return this;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Before completion this returns null, whereas Play services throws IllegalStateException; a
     * failure is wrapped in a plain RuntimeException, not RuntimeExecutionException.
     */
    public synchronized T getResult() {
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<? super T> listener) {
        return add(() -> listener.onComplete((Task) this));
    }

    // The listener is dropped once the activity is finishing or destroyed.
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<? super T> listener) {
        return add(() -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                listener.onComplete((Task) this);
            }
        });
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return add(() -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return add(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
    }
}
