// Stand-in for the config center's Publess: a shared Gson and a logger that prints errors.
package com.example.configcenter;

import com.google.gson.Gson;

public class Publess {

    public static class Logger {
        public void e(Throwable error) {
            System.err.println("Publess: " + error);
        }
    }

    private static final Gson GSON = new Gson();

    private static final Logger LOGGER = new Logger();

    public static Gson gson() {
        return GSON;
    }

    public static Logger logger() {
        return LOGGER;
    }
}
