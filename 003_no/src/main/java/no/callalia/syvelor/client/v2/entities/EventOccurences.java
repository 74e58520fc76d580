/*
 * Holds an event name with its count and a total, and works out the count's share of the total as
 * a percentage.
 */
package no.callalia.syvelor.client.v2.entities;

public class EventOccurences {
    public String name;
    public int occurences;
    public double part;
    private int total;

          public EventOccurences(String name, int occurences, int total) {
              this.name = name;
              this.occurences = occurences;
              this.total = total;
          }
          /**
           * part stays 0 until this is called; 3 of 12 gives 25.0, and a total of 0 gives Infinity
           * or NaN rather than an exception.
           */
          public void generatePercentage(){
               part = (double)occurences / (double)total * 100;

          }
  }
