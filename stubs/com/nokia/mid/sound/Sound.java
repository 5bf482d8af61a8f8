// Stand-in for the phone's sound API (com.nokia.mid.sound), which no registry serves. It makes
// no sound: play writes one line naming the tone to standard output.
package com.nokia.mid.sound;

public class Sound {
  private final int freq;
  private final long duration;
  private int gain;

  public Sound(int freq, long duration) {
    this.freq=freq;
    this.duration=duration;
  }

  public void setGain(int gain) {
    this.gain=gain;
  }

  public void play(int loop) {
    System.out.println("Sound: "+freq+" Hz, "+duration+" ms, gain "+gain);
  }
}
