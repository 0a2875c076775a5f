// Stand-in for the video processor library (com.hw.videoprocessor, served by no registry), on mp4parser: with a
// start and end time, process() cuts every track of the input to that range, from the video's sync sample at or
// before the start, and writes the result to the output path; without them it copies the input. It does not
// re-encode, so outWidth, outHeight and bitrate are left unapplied.
package com.hw.videoprocessor;

import android.content.Context;

import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.ClippedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class VideoProcessor {

    public static Processor processor(Context context) {
        return new Processor();
    }

    public static class Processor {
        private String input;
        private String output;
        private int startTimeMs;
        private int endTimeMs;

        public Processor input(String input) {
            this.input = input;
            return this;
        }

        public Processor output(String output) {
            this.output = output;
            return this;
        }

        public Processor outWidth(int width) {
            return this;
        }

        public Processor outHeight(int height) {
            return this;
        }

        public Processor bitrate(int bitrate) {
            return this;
        }

        public Processor startTimeMs(int startTimeMs) {
            this.startTimeMs = startTimeMs;
            return this;
        }

        public Processor endTimeMs(int endTimeMs) {
            this.endTimeMs = endTimeMs;
            return this;
        }

        public void process() throws IOException {
            File out = new File(output);
            if (out.getParentFile() != null) out.getParentFile().mkdirs();
            // A start time set without an end still copies the whole input here, while the library
            // cuts from that start to the end of the input.
            if (endTimeMs == 0) {// 没有起止时间：整段
                Files.copy(new File(input).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                return;
            }
            Movie movie = MovieCreator.build(input);
            List<Track> tracks = movie.getTracks();
            movie.setTracks(new ArrayList<Track>());
            // 起点挪到视频轨道在它之前（含）最近的关键帧
            double start = startTimeMs / 1000.0;
            for (Track track : tracks) {
                if ("vide".equals(track.getHandler()) && track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                    // Unlike the library, which decodes and begins at startTimeMs, the clip here
                    // can begin early: with key frames at 0 s and 2 s and a start of 3.5 s, output
                    // begins at 2 s.
                    start = syncTime(track, start);
                    break;
                }
            }
            for (Track track : tracks) {
                long[] durations = track.getSampleDurations();
                long units = 0;
                int from = 0, to = 0;
                for (int i = 0; i < durations.length; i++) {
                    double time = (double) units / track.getTrackMetaData().getTimescale();
                    if (time <= start) from = i;
                    if (time < endTimeMs / 1000.0) to = i + 1;
                    units += durations[i];
                }
                movie.addTrack(new ClippedTrack(track, from, to));
            }
            try (FileOutputStream stream = new FileOutputStream(out)) {
                new DefaultMp4Builder().build(movie).writeContainer(stream.getChannel());
            }
        }

        // 不晚于 seconds 的最后一个关键帧的时间（秒）；关键帧编号从 1 起
        private static double syncTime(Track track, double seconds) {
            long[] durations = track.getSampleDurations();
            long[] syncSamples = track.getSyncSamples();
            long units = 0;
            double sync = 0;
            for (int i = 0, s = 0; i < durations.length && units <= seconds * track.getTrackMetaData().getTimescale(); i++) {
                if (s < syncSamples.length && syncSamples[s] == i + 1) {
                    sync = (double) units / track.getTrackMetaData().getTimescale();
                    s++;
                }
                units += durations[i];
            }
            return sync;
        }
    }
}
