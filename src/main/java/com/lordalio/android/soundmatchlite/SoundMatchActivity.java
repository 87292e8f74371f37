/*
 * Fills the inherited data map for the letters a through j. Each key holds an array of
 * SoundMatchGameData, each entry pairing a picture drawable with a raw sound resource. onCreate
 * adds nothing beyond the superclass.
 */
package com.lordalio.android.soundmatchlite;

import android.os.Bundle;

import com.telrelor.games.soundmatch.SoundMatchGameData;

import java.util.HashMap;

public class SoundMatchActivity extends com.telrelor.games.soundmatch.SoundMatchActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        
    }
    
    @Override
	public void initGameData() {
    	// A fresh map on every call, so a repeated call drops the earlier entries rather than
    	// merging with them; the keys are single lowercase letters, and a letter not put below is
    	// simply absent from the map.
    	data = new HashMap<String, SoundMatchGameData[]>();
    	
    	// Five entries for "a". Each pair is written by hand, drawable first and raw sound second,
    	// so adding a word means naming both resources in one constructor call.
    	SoundMatchGameData[] a = new SoundMatchGameData[] {  
    			
    			new SoundMatchGameData(R.drawable.m_ant, 		R.raw.ant), 
    			new SoundMatchGameData(R.drawable.m_alligator, 	R.raw.alligator), 
    			new SoundMatchGameData(R.drawable.m_arm, 		R.raw.arm), 
    			new SoundMatchGameData(R.drawable.m_apple, 		R.raw.apple),        		
    			new SoundMatchGameData(R.drawable.m_astranout,	R.raw.astranout), 
    	};
    	// put stores the array under its letter; putting the same key twice would keep only the
    	// later array.
    	data.put("a", a);
    	
    	// Sixteen entries, the largest set; the arrays differ in length, so nothing here fixes a
    	// count per letter.
    	SoundMatchGameData[] b = new SoundMatchGameData[] {  
    			
    			new SoundMatchGameData(R.drawable.m_bee, 		R.raw.bee), 
    			new SoundMatchGameData(R.drawable.m_bird, 		R.raw.bird), 
    			new SoundMatchGameData(R.drawable.m_book, 		R.raw.book), 
    			new SoundMatchGameData(R.drawable.m_boy, 		R.raw.boy), 
    			new SoundMatchGameData(R.drawable.m_bag, 		R.raw.bag), 
    			new SoundMatchGameData(R.drawable.m_balloon, 	R.raw.balloon), 
    			new SoundMatchGameData(R.drawable.m_banana, 	R.raw.banana), 
    			new SoundMatchGameData(R.drawable.m_bat, 		R.raw.bat), 
    			new SoundMatchGameData(R.drawable.m_bear, 		R.raw.bear),         		
    			new SoundMatchGameData(R.drawable.m_bed, 		R.raw.bed), 
    			new SoundMatchGameData(R.drawable.m_bike, 		R.raw.bike), 
    			new SoundMatchGameData(R.drawable.m_blue, 		R.raw.blue), 
    			new SoundMatchGameData(R.drawable.m_bone, 		R.raw.bone), 
    			new SoundMatchGameData(R.drawable.m_bread, 		R.raw.bread), 
    			new SoundMatchGameData(R.drawable.m_bucket, 	R.raw.bucket), 
    			new SoundMatchGameData(R.drawable.m_butterfly, 	R.raw.butterfly), 
    			
    	};
    	data.put("b", b);
    	
    	// Eleven entries; within each array the order is the order written here.
    	SoundMatchGameData[] c = new SoundMatchGameData[] {  

    			new SoundMatchGameData(R.drawable.m_cake, 		R.raw.cake), 
    			new SoundMatchGameData(R.drawable.m_candy, 		R.raw.candy), 
    			new SoundMatchGameData(R.drawable.m_car, 		R.raw.car), 
    			new SoundMatchGameData(R.drawable.m_carrot, 	R.raw.carrot), 
    			new SoundMatchGameData(R.drawable.m_cat, 		R.raw.cat), 
    			new SoundMatchGameData(R.drawable.m_clock, 		R.raw.clock), 
    			new SoundMatchGameData(R.drawable.m_cloud, 		R.raw.cloud), 
    			new SoundMatchGameData(R.drawable.m_cow, 		R.raw.cow), 
    			new SoundMatchGameData(R.drawable.m_cube, 		R.raw.cube), 
    			new SoundMatchGameData(R.drawable.m_cup, 		R.raw.cup), 
    			new SoundMatchGameData(R.drawable.m_cupcake, 	R.raw.cupcake),        		
    	};
    	data.put("c", c);

    	
    	// Eight entries; the m_dino drawable pairs with the dinosaur sound, so picture and sound
    	// names need not match and are checked separately when editing.
    	SoundMatchGameData[] d = new SoundMatchGameData[] {  

    			new SoundMatchGameData(R.drawable.m_deer, 		R.raw.deer), 
    			new SoundMatchGameData(R.drawable.m_dino, 		R.raw.dinosaur), 
    			new SoundMatchGameData(R.drawable.m_dog, 		R.raw.dog), 
    			new SoundMatchGameData(R.drawable.m_doll, 		R.raw.doll), 
    			new SoundMatchGameData(R.drawable.m_dolphin, 	R.raw.dolphin), 
    			new SoundMatchGameData(R.drawable.m_door, 		R.raw.door),      
    			new SoundMatchGameData(R.drawable.m_drum, 		R.raw.drum), 
    			new SoundMatchGameData(R.drawable.m_duck, 		R.raw.duck), 
    	};
    	data.put("d", d);
    	
    	// Five entries; number words such as eight and eleven sit among the object words in the
    	// same array.
    	SoundMatchGameData[] e = new SoundMatchGameData[] {  

    			new SoundMatchGameData(R.drawable.m_egg, 		R.raw.egg), 
    			new SoundMatchGameData(R.drawable.m_eight, 		R.raw.eight), 
    			new SoundMatchGameData(R.drawable.m_elephant, 	R.raw.elephant), 
    			new SoundMatchGameData(R.drawable.m_eleven, 	R.raw.eleven), 
    			new SoundMatchGameData(R.drawable.m_envelope, 	R.raw.envelope),
    			
    	};
    	data.put("e", e);

    	// Nine entries, again mixing number words, five and four, with objects.
    	SoundMatchGameData[] f = new SoundMatchGameData[] {  

    			new SoundMatchGameData(R.drawable.m_fan, 		R.raw.fan), 
    			new SoundMatchGameData(R.drawable.m_fish, 		R.raw.fish), 
    			new SoundMatchGameData(R.drawable.m_five, 		R.raw.five), 
    			new SoundMatchGameData(R.drawable.m_flag, 		R.raw.flag), 
    			new SoundMatchGameData(R.drawable.m_flower, 	R.raw.flower), 
    			new SoundMatchGameData(R.drawable.m_flute, 		R.raw.flute), 
    			new SoundMatchGameData(R.drawable.m_fork, 		R.raw.fork), 
    			new SoundMatchGameData(R.drawable.m_four, 		R.raw.four), 
    			new SoundMatchGameData(R.drawable.m_fox, 		R.raw.fox),        		        		
    	};
    	data.put("f", f);
    	
    	// Eight entries, including the colour word green.
    	SoundMatchGameData[] g = new SoundMatchGameData[] {  

    			new SoundMatchGameData(R.drawable.m_ghost, 		R.raw.ghost), 
    			new SoundMatchGameData(R.drawable.m_giraffe, 	R.raw.giraffe), 
    			new SoundMatchGameData(R.drawable.m_girl, 		R.raw.girl), 
    			new SoundMatchGameData(R.drawable.m_glass, 		R.raw.glass), 
    			new SoundMatchGameData(R.drawable.m_gloves, 	R.raw.gloves), 
    			new SoundMatchGameData(R.drawable.m_grapes, 	R.raw.grapes), 
    			new SoundMatchGameData(R.drawable.m_green, 		R.raw.green),         		
    			new SoundMatchGameData(R.drawable.m_guitar, 	R.raw.guitar),        		
    	};
    	data.put("g", g);

    	// Six entries for "h".
    	SoundMatchGameData[] h = new SoundMatchGameData[] {  

    			new SoundMatchGameData(R.drawable.m_hamburger, 		R.raw.hamburger), 
    			new SoundMatchGameData(R.drawable.m_hammer, 		R.raw.hammer), 
    			new SoundMatchGameData(R.drawable.m_hat, 			R.raw.hat), 
    			new SoundMatchGameData(R.drawable.m_heart, 			R.raw.heart), 
    			new SoundMatchGameData(R.drawable.m_hen, 			R.raw.hen), 
    			new SoundMatchGameData(R.drawable.m_hotdog, 		R.raw.hotdog),
    	};
    	data.put("h", h);

    	// Five entries for "i".
    	SoundMatchGameData[] i = new SoundMatchGameData[] {  

    			new SoundMatchGameData(R.drawable.m_icecream, 	R.raw.icecream), 
    			new SoundMatchGameData(R.drawable.m_igloo, 		R.raw.igloo), 
    			new SoundMatchGameData(R.drawable.m_iguana, 	R.raw.iguana), 
    			new SoundMatchGameData(R.drawable.m_ink, 		R.raw.ink), 
    			new SoundMatchGameData(R.drawable.m_insect, 	R.raw.insect),  
    	};
    	data.put("i", i);

    	// Five entries for "j", the last letter filled.
    	SoundMatchGameData[] j = new SoundMatchGameData[] {  

    			new SoundMatchGameData(R.drawable.m_jacket, 	R.raw.jacket), 
    			new SoundMatchGameData(R.drawable.m_jar, 		R.raw.jar), 
    			new SoundMatchGameData(R.drawable.m_jam, 		R.raw.jam), 
    			new SoundMatchGameData(R.drawable.m_jelly, 		R.raw.jelly), 
    			new SoundMatchGameData(R.drawable.m_jellyfish, 	R.raw.jellyfish),         		
    	};
    	// After this put the map holds ten keys, a through j, with 78 entries in all.
    	data.put("j", j);
	}
}
