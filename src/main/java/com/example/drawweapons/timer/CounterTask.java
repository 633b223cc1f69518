package com.example.drawweapons.timer;

import d.b.b.a.g;

import java.util.TimerTask;

class CounterTask extends TimerTask {
    final TimerPlugin plugin;
    final g.EventSink sink;

    CounterTask(TimerPlugin plugin, g.EventSink sink) {
        this.plugin = plugin;
        this.sink = sink;
    }

    @Override
    public void run() {
        // The increment happens on the timer thread, but the post reads counter later, so a run
        // may send a higher value than it set.
        this.plugin.counter++;
        // Send the current count through the sink on the handler's thread
        this.plugin.handler.post(() -> {
            String value = "" + this.plugin.counter;
            this.sink.a(value);
        });
    }
}
